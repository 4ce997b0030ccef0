/*
 * Builds an AlertDialog from the given item labels plus a cancel button and reports taps to a
 * listener together with the sheet itself, so one listener can serve several sheets. show creates
 * and opens the sheet in one step; dismiss closes it without a callback.
 */
package com.sl.animalquarantine.view;

import android.app.AlertDialog;
import android.content.Context;

import com.sl.animalquarantine.R;

/**
 * A sheet of actions (a list dialog here): a tap reports the action's index, 取消 reports a cancel.
 */
public class ActionSheet {

    public interface ActionSheetListener {
        void onSheetDismiss(ActionSheet actionSheet, boolean isCancel);

        void onSheetItemClick(ActionSheet actionSheet, int itemIndex);
    }

    private final AlertDialog dialog;

    private ActionSheet(Context context, ActionSheetListener listener, String... items) {
        // An item tap closes the dialog and reports the label's index, 0 for the first; the cancel
        // button reports onSheetDismiss with true. Closing by back or an outside touch reports
        // nothing, since no dismiss or cancel listener is set.
        dialog = new AlertDialog.Builder(context)
                .setItems(items, (d, which) -> listener.onSheetItemClick(this, which))
                .setNegativeButton(R.string.cancel, (d, which) -> listener.onSheetDismiss(this, true))
                .create();
    }

    public static ActionSheet show(Context context, ActionSheetListener listener, String... items) {
        ActionSheet sheet = new ActionSheet(context, listener, items);
        sheet.dialog.show();
        return sheet;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

package com.sl.animalquarantine.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The app's picker dialog: a list of names to choose from; the caller's listener takes the pick
 * and dismisses it.
 */
public class AreaPickerDialog {

    private static AreaPickerDialog instance;
    private AlertDialog dialog;

    public static synchronized AreaPickerDialog getInstance() {
        if (instance == null) {
            instance = new AreaPickerDialog();
        }
        return instance;
    }

    /**
     * Lists the names for the field the user tapped (its hint is the dialog's title).
     */
    public void showList(Context context, TextView field, List<String> names, AdapterView.OnItemClickListener listener) {
        dismiss();
        dialog = new AlertDialog.Builder(context).setTitle(field.getHint())
                .setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names), null).show();
        dialog.getListView().setOnItemClickListener(listener);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

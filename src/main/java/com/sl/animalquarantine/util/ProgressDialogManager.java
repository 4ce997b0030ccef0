/*
 * Keeps at most one ProgressDialog: show first dismisses any open dialog, then opens a new one on
 * the given activity using the stored cancelable flag.
 */
package com.sl.animalquarantine.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog of the app; showLoading / hideLoading of the screens and ToastUtil's
 * showProgress / dismissProgress end here.
 */
public class ProgressDialogManager {

    /**
     * Made lazily, under the class lock, on the first getInstance call.
     */
    private static ProgressDialogManager instance;
    private ProgressDialog dialog;
    /**
     * Applies only to dialogs shown after it is set; a dialog already open keeps its setting.
     */
    private boolean cancelable = true;

    public static synchronized ProgressDialogManager getInstance() {
        if (instance == null) {
            instance = new ProgressDialogManager();
        }
        return instance;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show(Activity activity, String message) {
        dismiss();
        // A finishing activity cannot show a window, so this returns early and leaves dialog null.
        if (activity.isFinishing()) return;
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its screen
            }
        }
        // Cleared even when the dialog was already hidden, so the next show starts clean.
        dialog = null;
    }
}

/*
 * Timer task that shows or hides the soft keyboard for one EditText when it runs, so a caller can
 * schedule the change for later. It uses the EditText's own context to reach the input method
 * service, and hides by the field's window token.
 */
package com.sl.animalquarantine.ui.declare;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

public class SoftInputTask extends TimerTask {
    final Activity activity;
    final EditText editText;
    final boolean show;

    public SoftInputTask(Activity activity, EditText editText, boolean show) {
        this.activity = activity;
        this.editText = editText;
        this.show = show;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE); //得到InputMethodManager的实例
        if (show) {
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}

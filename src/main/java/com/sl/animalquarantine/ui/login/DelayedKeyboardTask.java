package com.sl.animalquarantine.ui.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * Shows or hides the soft keyboard for editText when the timer fires. show picks the direction.
 */
class DelayedKeyboardTask extends TimerTask {
    final LoginActivity activity;
    final EditText editText;
    final boolean show;

    DelayedKeyboardTask(LoginActivity activity, EditText editText, boolean show) {
        this.activity = activity;
        this.editText = editText;
        this.show = show;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}

/*
 * Adds no behaviour of its own: the constructor passes the activity, the field and the show flag
 * to SoftInputTask unchanged.
 */
package com.sl.animalquarantine.ui.login;

import android.widget.EditText;

import com.sl.animalquarantine.ui.declare.SoftInputTask;

/**
 * The login screen's name for SoftInputTask.
 */
class DelayedKeyboardTask extends SoftInputTask {

    DelayedKeyboardTask(LoginActivity activity, EditText view, boolean show) {
        super(activity, view, show);
    }
}

/*
 * A Handler that stores the activity and overrides no method, so any message it receives goes to
 * Handler's empty default handling.
 */
package com.sl.animalquarantine.ui.login;

import android.os.Handler;

/**
 * LoginActivity's handler. Nothing in the app sends it a message, so it handles none.
 */
class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }
}

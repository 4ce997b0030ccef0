/*
 * Reuses UsernameWatcher for the password's clear icon. The icon is read when the watcher is
 * built, so the views must be bound first.
 */
package com.sl.animalquarantine.ui.login;

/**
 * Shows the clear icon of the password field only while the field has text.
 */
class PasswordWatcher extends UsernameWatcher {

    PasswordWatcher(LoginActivity activity) {
        super(activity.ivLoginClearPwd);
    }
}

/*
 * An AsyncTask whose background step returns null at once. It keeps the activity reference in a
 * field but reads it nowhere in this class.
 */
package com.sl.animalquarantine.ui.login;

import android.os.AsyncTask;

/**
 * Started by LoginActivity.runLoadTask on release builds. The menus come with the login answer,
 * so there is nothing to load here beforehand and nothing reads a result.
 */
class LoadMenuTask extends AsyncTask<Void, Void, Void> {
    final LoginActivity activity;

    LoadMenuTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}

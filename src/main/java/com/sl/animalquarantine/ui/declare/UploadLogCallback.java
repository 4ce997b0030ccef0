/*
 * Upload callback whose result is not acted on: success does nothing, and a failure is only
 * written to the Android log under the tag "qwe".
 */
package com.sl.animalquarantine.ui.declare;

import android.util.Log;

import com.sl.animalquarantine.qiniu.UploadCallback;

class UploadLogCallback implements UploadCallback {
    final AddDeclareActivity activity;

    UploadLogCallback(AddDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess(String url) {
    }

    @Override
    public void onUploadFailure(String err) {
        Log.i("qwe", err);
    }
}

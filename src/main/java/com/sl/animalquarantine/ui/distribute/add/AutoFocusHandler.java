/*
 * Drives the camera's focus loop: a successful focus hands the next preview frame to the fragment
 * through a one-shot preview callback, while a failed focus cancels and restarts autofocus with
 * the fragment's own callback.
 */
package com.sl.animalquarantine.ui.distribute.add;

import android.hardware.Camera;

class AutoFocusHandler implements Camera.AutoFocusCallback {

    final AddDistributeSingleFragment fragment;

    AutoFocusHandler(AddDistributeSingleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            camera.setOneShotPreviewCallback(fragment);
        } else {
            camera.cancelAutoFocus();
            camera.autoFocus(fragment.autoFocusCallback);
        }
    }
}

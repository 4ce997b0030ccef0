/*
 * Handles the result of an autofocus attempt. Success hands one preview frame to the activity,
 * which must therefore be a Camera.PreviewCallback. Failure cancels focusing and starts it again
 * with the activity's focus callback.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
  final AssignEarMarkActivity activity;

  AutoFocusListener(AssignEarMarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAutoFocus(boolean success, Camera camera) {
    if (success)
      camera.setOneShotPreviewCallback(activity);
    else {//自动聚焦失败
      camera.cancelAutoFocus();
      camera.autoFocus(activity.autoFocusCallback);
    }
  }
}

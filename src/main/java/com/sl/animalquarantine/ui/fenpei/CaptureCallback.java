/*
 * Reacts to barcode decoder events for AssignEarMarkActivity. A scan ends the camera session and
 * passes the text on, while a restart request re-arms autofocus.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.graphics.Bitmap;
import android.util.Log;

import com.sl.animalquarantine.util.BarcodeDecoder;

class CaptureCallback implements BarcodeDecoder.DecodeListener {

  final AssignEarMarkActivity activity;

  CaptureCallback(AssignEarMarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScanned(String result, Bitmap bmp) {
    activity.notifyScanned();

    if (activity.lightOn) {
      activity.switchLight(false);
    }
    Log.i("qwe", result);

    // Focus and preview stop, and previewing drops to false, before doDecoded runs, so no further
    // frames reach the decoder while the result is handled.
    activity.camera.cancelAutoFocus();
    activity.camera.stopPreview();
    activity.previewing = false;
    activity.doDecoded(result);
  }

  @Override
  public void restartScan() {
    activity.camera.cancelAutoFocus();
    activity.camera.autoFocus(activity.autoFocusCallback);
  }
}

/*
 * Writes a 550 by 550 QR image of the activity's content extra to path, then posts ImageShowTask
 * to the UI thread to display it. If createQRImage reports failure, nothing is shown.
 */
package com.sl.animalquarantine.ui.distribute.record;

import com.sl.animalquarantine.util.QrCodeUtil;

class QrCodeTask implements Runnable {
    QrCodeTask(CodeActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    final CodeActivity activity;
    final String path;

    @Override
    public void run() {
        boolean createQR = QrCodeUtil.createQRImage(activity.getIntent().getStringExtra("content"),
                550, 550, null, path);
        if (!createQR) {
            return;
        }

        activity.runOnUiThread(new ImageShowTask(this));
    }
}

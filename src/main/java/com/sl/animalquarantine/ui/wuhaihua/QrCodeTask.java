package com.sl.animalquarantine.ui.wuhaihua;

import com.sl.animalquarantine.util.QrCodeUtil;

class QrCodeTask implements Runnable {
    final QrCodeActivity activity;
    final String filePath;

    QrCodeTask(QrCodeActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // Writes a 600x600 image of the intent's "id" extra to filePath. It is shown on the UI
        // thread only when creation succeeds.
        if (QrCodeUtil.createQRImage(activity.getIntent().getStringExtra("id"), 600, 600, null, filePath)) {
            activity.runOnUiThread(new QrCodeShowRunnable(this));
        }
    }
}

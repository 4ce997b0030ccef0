package com.sl.animalquarantine.ui.wuhaihua;

import com.sl.animalquarantine.util.QrCodeUtil;

class QrCodeTask implements Runnable {
    final QrCodeActivity activity;
    final String content;

    QrCodeTask(QrCodeActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        // Creates a 600x600 image from the intent's "id" extra and content. It is shown on the UI
        // thread only when creation succeeds.
        if (QrCodeUtil.createQRImage(activity.getIntent().getStringExtra("id"), 600, 600, null, content)) {
            activity.runOnUiThread(new QrCodeShowRunnable(this));
        }
    }
}

/*
 * Decodes the file at task.filePath into a bitmap and puts it in the activity's ivCodeAc view;
 * BitmapFactory gives null for an unreadable file, which leaves the view empty.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.graphics.BitmapFactory;

/**
 * Runs on the UI thread: shows the QR image QrCodeTask wrote to task.filePath.
 */
class QrCodeShowRunnable implements Runnable {
    final QrCodeTask task;

    QrCodeShowRunnable(QrCodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.ivCodeAc.setImageBitmap(BitmapFactory.decodeFile(task.filePath));
    }
}

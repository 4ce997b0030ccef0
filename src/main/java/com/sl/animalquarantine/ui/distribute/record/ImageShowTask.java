/*
 * UI-thread step after QrCodeTask writes the QR file: it shows the activity's image view and sets
 * it to the bitmap decoded from that path.
 */
package com.sl.animalquarantine.ui.distribute.record;

import android.graphics.BitmapFactory;
import android.view.View;

class ImageShowTask implements Runnable {
    ImageShowTask(QrCodeTask task) {
        this.task = task;
    }

    final QrCodeTask task;

    @Override
    public void run() {
        task.activity.ivCodeAc.setVisibility(View.VISIBLE);
        task.activity.ivCodeAc.setImageBitmap(BitmapFactory.decodeFile(task.path));
    }
}

/*
 * Handler tied to the looper of the thread that creates it. Any message it receives, whatever its
 * content, makes ChoiceEarMarkActivity's adapter redraw its rows.
 */
package com.sl.animalquarantine.ui.assign;

import android.os.Handler;
import android.os.Message;

class ChoiceEarMarkHandler extends Handler {
    final ChoiceEarMarkActivity activity;

    ChoiceEarMarkHandler(ChoiceEarMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.adapter.notifyDataSetChanged();
    }
}

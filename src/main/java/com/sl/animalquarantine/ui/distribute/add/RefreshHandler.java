/*
 * Handler bound to the creating thread's looper. Each message it receives just refreshes
 * AllEarmarkActivity's adapter, so other threads can trigger a list redraw by sending any message.
 */
package com.sl.animalquarantine.ui.distribute.add;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    final AllEarmarkActivity activity;

    RefreshHandler(AllEarmarkActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.adapter.notifyDataSetChanged();
    }
}

/*
 * Handler tied to the looper of the thread that creates it. For any message it receives, it
 * redraws EarmarkDetailActivity's distributeAdapter, which must already be set, as
 * EarmarkDetailCallback does.
 */
package com.sl.animalquarantine.ui.assign;

import android.os.Handler;
import android.os.Message;

class EarmarkDetailHandler extends Handler {
    final EarmarkDetailActivity activity;

    EarmarkDetailHandler(EarmarkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.distributeAdapter.notifyDataSetChanged();
    }
}

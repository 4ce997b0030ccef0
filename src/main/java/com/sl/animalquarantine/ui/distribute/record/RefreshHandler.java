/*
 * Handler that, for any message it receives, redraws the record screen's expandable list by
 * notifying the activity's adapter, which must already exist.
 */
package com.sl.animalquarantine.ui.distribute.record;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    RefreshHandler(DistributeRecordActivity activity) {
        this.activity = activity;
    }

    final DistributeRecordActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.adapter.notifyDataSetChanged();
    }
}

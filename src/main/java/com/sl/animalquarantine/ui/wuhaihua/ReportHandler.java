/*
 * Runs the last two steps of a report on the thread of the handler's Looper. Message 0, sent after
 * the final image upload, posts the report with the collected image keys. Message 1, sent after a
 * successful post, hides loading, shows a success toast and finishes the activity. Any other what
 * value is ignored.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.os.Handler;
import android.os.Message;

import com.sl.animalquarantine.util.ToastUtil;

/*package*/ class ReportHandler extends Handler {
    final WhhReportActivity activity;

    /*package*/ ReportHandler(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                WhhReportActivity.postData(activity, activity.imageKeys);
            }
            break;
            case 1: {
                activity.hideLoading();
                ToastUtil.showToast("申报成功");
                activity.finish();
            }
            break;
        }
    }
}

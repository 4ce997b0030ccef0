/*
 * Handles the server's reply to the earmark submission started by DistributeRecordActivity and
 * turns it into a toast. On success the activity is closed; otherwise the server's message is
 * shown. Both the error path and the reply path hide the loading indicator that the activity
 * showed before subscribing.
 */
package com.sl.animalquarantine.ui.distribute.record;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.result.BaseResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

class AddEarmarkSubscriber extends rx.Subscriber<ResultPublic> {

    final DistributeRecordActivity activity;

    AddEarmarkSubscriber(DistributeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // do nothing
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.showToast(e.getMessage());
        activity.hideLoading();
    }

    @Override
    public void onNext(ResultPublic resultPublic) {
        Logger.log(activity.TAG, resultPublic.getEncryptionJson());
        activity.hideLoading();

        // The reply carries JSON text, and parsing it into BaseResult decides which branch runs.
        BaseResult baseResult = activity.gson.fromJson(resultPublic.
                getEncryptionJson(), BaseResult.class);
        if (baseResult.isIsSuccess()) {
            ToastUtil.showToast(ToastUtil.getString(R.string.success));
            activity.finish();
        } else {
            ToastUtil.showToast(baseResult.getMessage());
        }
    }
}

/*
 * Handles the submit response for ProductAActivity. It hides the loading indicator, parses the
 * payload as BaseResult and, on success, shows the success string and finishes the activity. A
 * failed result toasts the server's message and leaves the screen open. A transport error toasts
 * the exception message.
 */
package com.sl.animalquarantine.ui.shouzheng;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.result.BaseResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

/**
 * 提交订阅者
 */
class SubmitSubscriber extends Subscriber<ResultPublic> {

    final ProductAActivity activity;

    SubmitSubscriber(ProductAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void onNext(ResultPublic resultPublic) {
        activity.hideLoading();
        Logger.log(activity.TAG, resultPublic.getEncryptionJson());
        BaseResult baseResult = activity.gson.fromJson(resultPublic.getEncryptionJson(), BaseResult.class);
        if (baseResult.isIsSuccess()) {
            ToastUtil.showToast(ToastUtil.getString(R.string.success));
            activity.finish();
        } else {
            ToastUtil.showToast(baseResult.getMessage());
        }
    }
}

/*
 * Base RxJava subscriber for the detail screen's requests. Subclasses supply only onAnswer. This
 * class hides the loading indicator on both the success and the error path, so a finished request
 * never leaves it showing.
 */
package com.sl.animalquarantine.ui.fenxiao;

import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

/**
 * An answer to the detail screen: loading ends either way, a failed call is toasted, and the
 * answer's inner JSON goes to onAnswer.
 */
abstract class DetailCallback extends Subscriber<ResultPublic> {
    final FenxiaoDetailActivity activity;

    DetailCallback(FenxiaoDetailActivity activity) {
        this.activity = activity;
    }

    abstract void onAnswer(String json);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        activity.hideLoading();
        ToastUtil.showToast(throwable.getMessage());
    }

    @Override
    public void onNext(ResultPublic result) {
        // The inner JSON is logged under the activity's TAG before any subclass parses it, so a
        // failing parse can be traced back to the raw answer.
        Logger.log(activity.TAG, result.getEncryptionJson());
        activity.hideLoading();
        onAnswer(result.getEncryptionJson());
    }
}

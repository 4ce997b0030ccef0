/*
 * Handles the reply to a submit for SiYangManagerActivity. A reply without the error flag shows a
 * success toast, hides the keyboard of etSiyangNumber and finishes the activity. A null reply or a
 * failed request shows a network toast and leaves the screen open.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;

import com.sl.animalquarantine.bean.result.ResultBean;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class SubmitSubscriber extends Subscriber<ResultBean> {
    final SiYangManagerActivity activity;

    SubmitSubscriber(SiYangManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        ToastUtil.showToast("请检查网络:" + e.getMessage());
    }

    @Override
    public void onNext(ResultBean resultBean) {
        activity.hideLoading();
        if (resultBean != null) {
            Log.i(activity.TAG, activity.gson.toJson(resultBean));
            // A reply flagged as an error only hides loading; the activity stays open with no
            // message.
            if (!resultBean.isIsError()) {
                ToastUtil.showToast("提交成功");
                ToastUtil.setSoftInputVisible(activity.etSiyangNumber, false);
                activity.finish();
            }
        } else {
            ToastUtil.showToast("请检查网络:");
        }
    }
}

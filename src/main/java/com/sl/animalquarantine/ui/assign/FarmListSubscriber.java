/*
 * Receives the farm list reply for SiYangManagerActivity. onNext and onError both hide the loading
 * indicator. A reply without the error flag replaces the activity's farmList, and a null reply or
 * a failed request shows a network toast.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.ResultBean;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

class FarmListSubscriber extends Subscriber<ResultBean> {
    final SiYangManagerActivity activity;

    FarmListSubscriber(SiYangManagerActivity activity) {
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
            // When the server flags an error, the previous farmList is kept and no message is
            // shown.
            if (!resultBean.isIsError()) {
                // Serializes the untyped data back to JSON so Gson can rebuild it as the list type
                // that FarmListTypeToken supplies.
                activity.farmList = new Gson().fromJson(new Gson().toJson(resultBean.getData()), new FarmListTypeToken(this).getType());
            }
        } else {
            ToastUtil.showToast("请检查网络:");
        }
    }
}

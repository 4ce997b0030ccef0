package com.sl.animalquarantine.ui.assign;

import android.util.Log;

import com.sl.animalquarantine.bean.result.ResultBean;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

/**
 * Closes the screen only on a non-error result. The keyboard is hidden first so it is not left
 * showing. Error results stay silent; a null result shows the network toast.
 */
class SubmitFinishSubscriber extends Subscriber<ResultBean> {
    final SiYangManagerActivity activity;

    SubmitFinishSubscriber(SiYangManagerActivity activity) {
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

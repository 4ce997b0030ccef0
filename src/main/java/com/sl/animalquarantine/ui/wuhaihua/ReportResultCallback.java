/*
 * Receives the server's reply to the report post. A non-null body without the error flag sends
 * message 1 to the activity's handler, which ends the flow. A missing body, the error flag or a
 * transport failure hides loading and shows a toast, using the server's message whenever a body
 * exists.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReportResultCallback implements Callback<ResultPublic> {
    final WhhReportActivity activity;

    ReportResultCallback(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResultPublic> call, Throwable t) {
        ToastUtil.showToast("请检查网络");
        activity.hideLoading();
    }

    @Override
    public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
        ResultPublic bean = response.body();
        if (bean != null && !bean.isIsError()) {
            Logger.log(activity.TAG, "onResponse:" + new Gson().toJson(bean));
            // Loading is not hidden here; ReportHandler hides it when it handles message 1.
            activity.handler.sendEmptyMessage(1);
        } else {
            activity.hideLoading();
            ToastUtil.showToast(bean != null ? bean.getMessage() : "请检查网络");
        }
    }
}

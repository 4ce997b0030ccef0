/*
 * Fetches the feed records for the report screen over Retrofit. Whatever the outcome, the loading
 * indicator is hidden first. A missing body, a transport failure or the server's error flag shows
 * a toast; otherwise the records are stored in the activity's feedRecordList, which
 * FeedRecordItemClickListener reads by position.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.util.Log;

import com.sl.animalquarantine.bean.FpdRecordBean;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedRecordCallback implements Callback<FpdRecordBean> {
    final WhhReportActivity activity;

    FeedRecordCallback(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<FpdRecordBean> call, Throwable t) {
        activity.hideLoading();
        ToastUtil.showToast("未知错误");
    }

    @Override
    public void onResponse(Call<FpdRecordBean> call, Response<FpdRecordBean> response) {
        // This runs before the body is checked, so every path clears the indicator, including the
        // early return for a null body.
        activity.hideLoading();
        FpdRecordBean bean = response.body();
        if (bean == null) {
            ToastUtil.showToast("未知错误");
            return;
        }
        Log.i(activity.TAG, activity.gson.toJson(bean));
        if (bean.isIsError()) {
            ToastUtil.showToast(bean.getMessage());
        } else {
            activity.feedRecordList = bean.getData();
        }
    }
}

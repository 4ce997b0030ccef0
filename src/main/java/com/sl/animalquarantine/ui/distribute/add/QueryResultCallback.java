/*
 * Retrofit callback for an ear-tag query started by AllEarmarkActivity. Both outcomes hide the
 * activity's loading indicator, a failure toasts a network hint, and a non-null body is handed to
 * the activity's queryResult.
 */
package com.sl.animalquarantine.ui.distribute.add;

import com.sl.animalquarantine.bean.result.QurryResult;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QueryResultCallback implements Callback<QurryResult> {

    final AllEarmarkActivity activity;

    QueryResultCallback(AllEarmarkActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<QurryResult> call, Throwable t) {
        Logger.log("SL", "error:" + t.toString());
        ToastUtil.showToast("请检查网络");
        activity.hideLoading();
    }

    @Override
    public void onResponse(Call<QurryResult> call, Response<QurryResult> response) {
        Logger.log(activity.TAG, activity.gson.toJson(response.body()));
        activity.hideLoading();
        // A null body, which Retrofit gives for non-2xx responses, is dropped without any message.
        if (response.body() != null) {
            activity.queryResult(response);
        }
    }
}

/*
 * Handles the Retrofit reply to a farm lookup. When the reply has no error flag and carries a
 * non-empty farm ID, the ID is stored under the "FARMID" key in the activity's CacheStore and
 * control returns to the activity through onFarmIdSaved. Every other outcome, including a
 * transport failure or a missing body, hides the activity's loading indicator and shows a toast.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.GetFarmInfoByUnifiedCodeBean;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FarmInfoCallback implements Callback<GetFarmInfoByUnifiedCodeBean> {
    final WhhReportActivity activity;

    FarmInfoCallback(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GetFarmInfoByUnifiedCodeBean> call, Throwable t) {
        activity.hideLoading();
        ToastUtil.showToast("获取场户信息失败");
    }

    @Override
    public void onResponse(Call<GetFarmInfoByUnifiedCodeBean> call, Response<GetFarmInfoByUnifiedCodeBean> response) {
        GetFarmInfoByUnifiedCodeBean bean = response.body();
        if (bean != null) {
            Logger.log(activity.TAG, "onResponse:" + new Gson().toJson(bean));
            // All three checks must pass. An error flag, missing data or a blank ID falls to the
            // else branch, which shows the server's own message instead of the fixed text.
            if (!bean.isIsError() && null != bean.getData() && !TextUtils.isEmpty(bean.getData().getID())) {
                // Loading is left visible on this path; only the failure branches in this class
                // hide it.
                activity.CacheStore.putString("FARMID", bean.getData().getID());
                activity.onFarmIdSaved();
            } else {
                activity.hideLoading();
                ToastUtil.showToast(bean.getMessage());
            }
        } else {
            activity.hideLoading();
            ToastUtil.showToast("获取场户信息失败");
        }
    }
}

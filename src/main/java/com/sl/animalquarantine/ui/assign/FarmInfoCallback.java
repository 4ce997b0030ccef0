/*
 * First step in loading AssignUserListActivity's user list. It receives farm info looked up by
 * unified code, stores the farm's ID under FARMID in the activity's CacheStore, and then calls
 * loadUserList. On success the loading indicator is not hidden here; each failure path hides it
 * and shows a toast.
 */
package com.sl.animalquarantine.ui.assign;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.GetFarmInfoByUnifiedCodeBean;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FarmInfoCallback implements Callback<GetFarmInfoByUnifiedCodeBean> {
    final AssignUserListActivity activity;

    FarmInfoCallback(AssignUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GetFarmInfoByUnifiedCodeBean> call, Throwable t) {
        activity.hideLoading();
        ToastUtil.showToast("获取场户信息失败");
    }

    @Override
    public void onResponse(Call<GetFarmInfoByUnifiedCodeBean> call, Response<GetFarmInfoByUnifiedCodeBean> response) {
        GetFarmInfoByUnifiedCodeBean result = response.body();
        if (result != null) {
            Logger.log(activity.TAG, "onResponse:" + new Gson().toJson(result));
            // A reply that lacks data or has an empty ID is treated like an error, so FARMID is
            // only stored when non-empty.
            if (result.isIsError() || result.getData() == null || TextUtils.isEmpty(result.getData().getID())) {
                activity.hideLoading();
                ToastUtil.showToast(result.getMessage());
            } else {
                // The ID is stored before loadUserList is called.
                activity.CacheStore.putString("FARMID", result.getData().getID());
                activity.loadUserList();
            }
        } else {
            activity.hideLoading();
            ToastUtil.showToast("获取场户信息失败");
        }
    }
}

/*
 * First step of BindBreedActivity's load. It resolves the farm record for a unified code, saves
 * its ID in the activity's CacheStore under FARMID, and then starts loadBreeds.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.GetFarmInfoByUnifiedCodeBean;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FarmInfoCallback implements Callback<GetFarmInfoByUnifiedCodeBean> {

  final BindBreedActivity activity;

  FarmInfoCallback(BindBreedActivity activity) {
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
      // Success needs isError to be false and a non-empty ID; anything else shows the server's
      // message.
      if (!result.isIsError() && result.getData() != null && !TextUtils.isEmpty(result.getData().getID())) {
        activity.CacheStore.putString("FARMID", result.getData().getID());
        // hideLoading is not called on this path, so the loading indicator stays up while
        // loadBreeds runs.
        activity.loadBreeds();
      } else {
        activity.hideLoading();
        ToastUtil.showToast(result.getMessage());
      }
    } else {
      activity.hideLoading();
      ToastUtil.showToast("获取场户信息失败");
    }
  }
}

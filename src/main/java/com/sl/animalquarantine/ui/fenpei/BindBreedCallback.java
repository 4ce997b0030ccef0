/*
 * Fills BindBreedActivity's rows from a bound-breed query. Each reply stops the loading dialog and
 * both refresh spinners. Valid rows are then appended and the adapter redrawn, while failures only
 * show a toast.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.view.View;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.QueryBindBreedResult;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BindBreedCallback implements Callback<QueryBindBreedResult> {

  final BindBreedActivity activity;

  BindBreedCallback(BindBreedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<QueryBindBreedResult> call, Throwable t) {
    activity.hideLoading();
    activity.refreshBind.finishRefresh();
    activity.refreshBind.finishLoadMore();
    ToastUtil.showToast("获取信息失败");
  }

  @Override
  public void onResponse(Call<QueryBindBreedResult> call, Response<QueryBindBreedResult> response) {
    activity.hideLoading();
    activity.refreshBind.finishRefresh();
    activity.refreshBind.finishLoadMore();
    QueryBindBreedResult result = response.body();
    if (result != null) {
      Logger.log(activity.TAG, "onResponse:" + new Gson().toJson(result));
      // Rows count only when isError is false and data and rows are non-null. They are added to
      // what rows already holds, and tvBindNo is hidden once rows has at least one entry.
      if (!result.isIsError() && result.getData() != null && result.getData().getRows() != null) {
        activity.rows.addAll(result.getData().getRows());
        activity.tvBindNo.setVisibility(activity.rows.size() > 0 ? View.GONE : View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
      } else {
        // The server's own message explains why the query was rejected.
        ToastUtil.showToast(result.getMessage());
      }
    } else {
      // A null body, as Retrofit gives for non-2xx replies, gets the generic failure toast.
      ToastUtil.showToast("获取信息失败");
    }
  }
}

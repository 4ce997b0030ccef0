/*
 * Handles one page of assignment records for BindAssignEarAcitivty. Each reply first stops the
 * loading dialog and both the pull-to-refresh and load-more spinners. A good page is then appended
 * to the shared records list and redrawn through the activity's adapter.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.view.View;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.AssignRecordResult;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AssignRecordCallback implements Callback<AssignRecordResult> {

  final BindAssignEarAcitivty activity;

  AssignRecordCallback(BindAssignEarAcitivty activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<AssignRecordResult> call, Throwable t) {
    activity.hideLoading();
    activity.refreshBind.finishLoadMore();
    activity.refreshBind.finishRefresh();
    // The failed page is asked for again by the next load-more.
    if (activity.pageNum > 1) activity.pageNum--;
    ToastUtil.showToast("获取信息失败");
  }

  @Override
  public void onResponse(Call<AssignRecordResult> call, Response<AssignRecordResult> response) {
    activity.hideLoading();
    activity.refreshBind.finishLoadMore();
    activity.refreshBind.finishRefresh();
    AssignRecordResult result = response.body();
    if (result != null) {
      Logger.log(activity.TAG, "onResponse:" + new Gson().toJson(result));
      // A page counts only when isError is false and data and rows are present; otherwise the
      // server's message is shown. Rows are appended and never cleared here. The empty label stays
      // visible only while records holds nothing, for example 0 held plus 0 returned.
      if (!result.getIsError() && result.getData() != null && result.getData().getRows() != null) {
        activity.records.addAll(result.getData().getRows());
        activity.tvBindNo.setVisibility(activity.records.size() > 0 ? View.GONE : View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
      } else {
        ToastUtil.showToast(result.getMessage());
      }
    } else {
      // Retrofit gives a null body for non-2xx replies, so those replies also end here.
      ToastUtil.showToast("获取信息失败");
    }
  }
}

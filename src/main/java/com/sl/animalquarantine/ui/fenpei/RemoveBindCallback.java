/*
 * Handles an unbind request for one row of BindAssignEarAcitivty's records. On success that row is
 * removed from the list and the adapter is told which rows moved.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveBindCallback implements Callback<ResultPublic> {

  final BindAssignEarAcitivty activity;

  /**
   * 操作item的位置
   */
  final int position;

  RemoveBindCallback(BindAssignEarAcitivty activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onFailure(Call<ResultPublic> call, Throwable t) {
    activity.hideLoading();
    ToastUtil.showToast("请检查网络");
  }

  @Override
  public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
    activity.hideLoading();
    // A null body only hides the loading dialog; no toast is shown.
    if (response.body() != null) {
      Log.i("tag_kang", new Gson().toJson(response.body()));

      if (response.body().isIsError()) {
        ToastUtil.showToast(response.body().getMessage());
      } else {
        // position must still index the same record it did when the request was sent.
        activity.records.remove(position);
        activity.adapter.notifyItemRemoved(position);
        // Rows after the removed one are renumbered. With 5 records and position 1, 4 remain and
        // items 1 to 3 are rebound.
        activity.adapter.notifyItemRangeChanged(position, activity.records.size() - position);
      }
    }
  }
}

/*
 * Handles the answer to AssignBindBreed, hiding the loading dialog first in both outcomes. A body
 * without the error flag counts as success and finishes the activity. A failed call, a null body
 * or an error flag shows a message and calls startScan, so the camera resumes.
 */
package com.sl.animalquarantine.ui.fenpei;

import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to a scanned ear mark's assignment: done closes the scan screen (the records reload on
 * return); a refusal shows the server's message and scanning goes on.
 */
class AssignBindBreedCallback implements Callback<ResultPublic> {

  final AssignEarMarkActivity activity;

  AssignBindBreedCallback(AssignEarMarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<ResultPublic> call, Throwable t) {
    activity.hideLoading();
    ToastUtil.showToast("请检查网络");
    activity.startScan();
  }

  @Override
  public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
    activity.hideLoading();
    if (response.body() != null && !response.body().isIsError()) {
      ToastUtil.showToast("分配成功");
      activity.finish();
    } else {
      // A null body gets the same network message as a failed call; otherwise the server's own
      // message is shown.
      ToastUtil.showToast(response.body() != null ? response.body().getMessage() : "请检查网络");
      activity.startScan();
    }
  }
}

/*
 * Handles a farm-list reload for OfficerDistributionActivity. It finds each row whose farm id
 * equals the activity's shown farm and copies that row's policies into activity.policyList, then
 * notifies the adapter. A failed call, a null body, an error flag or missing rows only show a
 * toast and leave the current list unchanged.
 */
package com.sl.animalquarantine.ui.fenpei;

import com.sl.animalquarantine.bean.result.QueryBindBreedResult;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refreshes the shown farm's policies (their assigned quantities change after an assignment)
 * from the reloaded farm list.
 */
class PolicyListCallback implements Callback<QueryBindBreedResult> {

  final OfficerDistributionActivity activity;

  PolicyListCallback(OfficerDistributionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<QueryBindBreedResult> call, Throwable t) {
    ToastUtil.showToast("获取信息失败");
  }

  @Override
  public void onResponse(Call<QueryBindBreedResult> call, Response<QueryBindBreedResult> response) {
    QueryBindBreedResult result = response.body();
    if (result == null) {
      ToastUtil.showToast("获取信息失败");
    } else if (result.isIsError() || result.getData() == null || result.getData().getRows() == null) {
      ToastUtil.showToast(result.getMessage());
    } else {
      for (QueryBindBreedResult.DataBean.RowsBean row : result.getData().getRows()) {
        // Rows with a null farm id or null policy list are skipped; if the farm appears twice, the
        // last matching row's policies win.
        if (row.getFarmId() != null && row.getFarmId().equals(activity.farm.getFarmId())
            && row.getPolicyList() != null) {
          // The adapter holds this same list, so it is refilled in place.
          activity.policyList.clear();
          activity.policyList.addAll(row.getPolicyList());
          activity.adapter.notifyDataSetChanged();
        }
      }
    }
  }
}

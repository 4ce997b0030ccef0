/*
 * Fills AssignRecordActivity's dataList, adapter, totalQty and tvAssignQtyFp from one
 * AssignRecordResult reply, replacing whatever was listed before. A reply is used only if it is
 * non-null, not flagged as an error, and carries data with a rows list; anything else ends in a
 * toast and leaves the list unchanged. Every path hides the loading indicator first.
 */
package com.sl.animalquarantine.ui.assign;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.AssignRecordResult;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the assignment records of AssignRecordActivity and shows the sum of their quantities.
 */
class AssignRecordCallback implements Callback<AssignRecordResult> {
    final AssignRecordActivity activity;

    AssignRecordCallback(AssignRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AssignRecordResult> call, Throwable t) {
        activity.hideLoading();
        ToastUtil.showToast("获取信息失败");
    }

    @Override
    public void onResponse(Call<AssignRecordResult> call, Response<AssignRecordResult> response) {
        activity.hideLoading();
        AssignRecordResult result = response.body();
        if (result != null) {
            Logger.log(activity.TAG, "onResponse:" + new Gson().toJson(result));
            // The checks short-circuit in order, so getData() is called only when the error flag
            // is false, and getRows() only when data is present; the server's message is shown in
            // all three cases.
            if (result.getIsError() || result.getData() == null || result.getData().getRows() == null) {
                ToastUtil.showToast(result.getMessage());
            } else {
                activity.dataList.clear();
                activity.dataList.addAll(result.getData().getRows());
                activity.adapter.notifyDataSetChanged();
                if (activity.dataList.size() > 0) {
                    // sum of the earmark quantities of all rows
                    activity.totalQty = Stream.of(activity.dataList).mapToInt(AssignRecordResult.DataBean.RowsBean::getQarmarkQty).sum();
                    activity.tvAssignQtyFp.setText(String.valueOf(activity.totalQty));
                } else {
                    // When no rows come back, the shared total is reset here so that totalQty and
                    // the label agree.
                    activity.totalQty = 0;
                    activity.tvAssignQtyFp.setText(String.valueOf(0));
                }
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            // A null body, such as from a non-success HTTP status, gets the same message as a
            // network failure.
            ToastUtil.showToast("获取信息失败");
        }
    }
}

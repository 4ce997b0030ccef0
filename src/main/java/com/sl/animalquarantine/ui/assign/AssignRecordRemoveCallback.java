/*
 * Runs after AssignRecordActivity asks the server to delete one assignment record; position is the
 * list index chosen when the request was made. The local list, adapter and total change only after
 * a reply whose error flag is false. A failure or an error reply hides the loading indicator and
 * shows a toast; a null body only hides the indicator.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.bean.result.AssignRecordResult;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deletes the record at position from AssignRecordActivity's list once the server confirms, and
 * shows the total of the records left.
 */
class AssignRecordRemoveCallback implements Callback<ResultPublic> {
    final AssignRecordActivity activity;
    /**
     * Adapter index of the record to drop; the list must not be reordered or shortened while the
     * request is in flight, or a different record is removed or the index falls out of range.
     */
    final int position;

    AssignRecordRemoveCallback(AssignRecordActivity activity, int position) {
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
        if (response.body() != null) {
            Log.i("tag_app", new Gson().toJson(response.body()));
            if (response.body().isIsError()) {
                ToastUtil.showToast(response.body().getMessage());
            } else {
                activity.dataList.remove(position);
                activity.adapter.notifyItemRemoved(position);
                // Rebinds the rows that moved up after the removal. With 6 records and position 2,
                // 5 remain and the range covers indices 2 to 4 (count 5 - 2 = 3).
                activity.adapter.notifyItemRangeChanged(position, activity.dataList.size() - position);
                // The total is recomputed from the records left; none leave 0.
                activity.totalQty = Stream.of(activity.dataList).mapToInt(AssignRecordResult.DataBean.RowsBean::getQarmarkQty).sum();
                activity.tvAssignQtyFp.setText(String.valueOf(activity.totalQty));
            }
        }
    }
}

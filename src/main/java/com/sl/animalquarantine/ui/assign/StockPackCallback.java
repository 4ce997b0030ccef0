/*
 * Receives the farm's stock boxes for ChoiceBoxActivity. Loading is hidden in every case. A
 * failure or a missing body shows the network hint, and a server error shows its message.
 * Otherwise the boxes are appended to the activity's list before the counts are redrawn.
 */
package com.sl.animalquarantine.ui.assign;

import com.sl.animalquarantine.bean.result.StockPackResult;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills ChoiceBoxActivity's boxes, then its counts.
 */
class StockPackCallback implements Callback<StockPackResult> {
    final ChoiceBoxActivity activity;

    StockPackCallback(ChoiceBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<StockPackResult> call, Throwable t) {
        activity.hideLoading();
        ToastUtil.showToast("请检查网络");
    }

    @Override
    public void onResponse(Call<StockPackResult> call, Response<StockPackResult> response) {
        activity.hideLoading();
        StockPackResult result = response.body();
        if (result == null) {
            ToastUtil.showToast("请检查网络");
        } else if (result.isIsError()) {
            ToastUtil.showToast(result.getMessage());
        } else {
            // Boxes are appended, not replaced. onSelectionUpdated runs after the list is redrawn,
            // so the count covers any boxes that arrive already ticked.
            activity.boxList.addAll(result.getData());
            activity.adapter.notifyDataSetChanged();
            activity.onSelectionUpdated();
        }
    }
}

/*
 * Handles the reply to the request for the earmark packs listed in AssignEarItemAcitivty. On
 * success it replaces the activity's dataList with the server's items, refreshes its adapter and
 * writes the summed earmark quantity into tvAssignQtyFp. It reads and writes the activity's
 * package-level fields directly, so it shares that list and total with
 * AssignEarItemRemoveCallback. Every outcome first hides the loading indicator.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.sl.animalquarantine.bean.QuareUsePackBean;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AssignEarItemPackCallback implements Callback<QuareUsePackBean> {
    final AssignEarItemAcitivty activity;

    AssignEarItemPackCallback(AssignEarItemAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<QuareUsePackBean> call, Throwable t) {
        activity.hideLoading();
        ToastUtil.showToast("请检查网络");
    }

    @Override
    public void onResponse(Call<QuareUsePackBean> call, Response<QuareUsePackBean> response) {
        activity.hideLoading();
        // A null body, as Retrofit gives for a non-success HTTP status, gets no toast and leaves
        // the list as it was.
        if (response.body() != null) {
            Log.i("tag_app", new Gson().toJson(response.body()));
            QuareUsePackBean b = response.body();
            if (b.isIsError()) {
                ToastUtil.showToast(b.getMessage());
            } else {
                // The list is cleared before adding, so each reply replaces the earlier contents
                // rather than appending to them.
                activity.dataList.clear();
                activity.dataList.addAll(b.getData());
                activity.adapter.notifyDataSetChanged();
                if (activity.dataList.size() > 0) {
                    // sum of the earmark quantities of all items
                    activity.totalQty = Stream.of(activity.dataList).mapToInt(QuareUsePackBean.DataBean::getEarmarkQty).sum();
                    activity.tvAssignQtyFp.setText(String.valueOf(activity.totalQty));
                } else {
                    // An empty list shows 0 without running the sum.
                    activity.tvAssignQtyFp.setText(String.valueOf(0));
                }
            }
        }
    }
}

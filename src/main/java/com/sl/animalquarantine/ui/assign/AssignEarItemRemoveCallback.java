/*
 * Handles the server's answer to deleting one earmark pack from AssignEarItemAcitivty's list. The
 * row is removed locally only when the server reports no error; then the adapter is told which
 * rows moved and the total is recomputed from what is left. A network failure or an error reply
 * leaves the list untouched and shows a toast.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.sl.animalquarantine.bean.QuareUsePackBean;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AssignEarItemRemoveCallback implements Callback<ResultPublic> {
    final AssignEarItemAcitivty activity;
    /**
     * Index into activity.dataList fixed at construction; the removal does not look the item up
     * again, so this index must still point at the same item when the reply arrives.
     */
    final int position;

    AssignEarItemRemoveCallback(AssignEarItemAcitivty activity, int position) {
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
                // notifyItemRemoved drops the deleted row and notifyItemRangeChanged rebinds the
                // rows that shifted up. For example, with 5 items and position 1, 4 are left and
                // the rebind starts at 1 with count 4 - 1 = 3.
                activity.adapter.notifyItemRemoved(position);
                activity.adapter.notifyItemRangeChanged(position, activity.dataList.size() - position);
                if (activity.dataList.size() > 0) {
                    // sum of the earmark quantities of the remaining items
                    activity.totalQty = Stream.of(activity.dataList).mapToInt(QuareUsePackBean.DataBean::getEarmarkQty).sum();
                    activity.tvAssignQtyFp.setText(String.valueOf(activity.totalQty));
                } else {
                    activity.tvAssignQtyFp.setText(String.valueOf(0));
                }
            }
        }
    }
}

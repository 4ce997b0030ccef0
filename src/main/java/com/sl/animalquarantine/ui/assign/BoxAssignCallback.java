/*
 * Handles the server's answer to an assignment. Loading is always hidden first. A body without
 * error toasts success and closes ChoiceBoxActivity; any other answer toasts the body's message,
 * or the network hint when there is no body.
 */
package com.sl.animalquarantine.ui.assign;

import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to assigning the chosen boxes: done closes ChoiceBoxActivity, a refusal shows why.
 */
class BoxAssignCallback implements Callback<ResultPublic> {
    final ChoiceBoxActivity activity;

    BoxAssignCallback(ChoiceBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResultPublic> call, Throwable t) {
        activity.hideLoading();
        ToastUtil.showToast("请检查网络");
    }

    @Override
    public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
        activity.hideLoading();
        // A missing body, as Retrofit gives for a non-2xx status, gets the same network hint as a
        // transport failure, not a refusal message.
        if (response.body() != null && !response.body().isIsError()) {
            ToastUtil.showToast("分配成功");
            activity.finish();
        } else {
            ToastUtil.showToast(response.body() != null ? response.body().getMessage() : "请检查网络");
        }
    }
}

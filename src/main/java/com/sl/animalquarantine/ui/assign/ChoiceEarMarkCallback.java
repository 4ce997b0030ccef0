/*
 * Retrofit callback for ChoiceEarMarkActivity's earmark list request. It dismisses ToastUtil's
 * progress dialog and hands any non-null reply to handleEarmarkResult. A network failure and a
 * null body show the same toast, so the two look alike on screen.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.result.GetEarmarkResult;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChoiceEarMarkCallback implements Callback<GetEarmarkResult> {
    final ChoiceEarMarkActivity activity;

    ChoiceEarMarkCallback(ChoiceEarMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<GetEarmarkResult> call, Throwable t) {
        ToastUtil.dismissProgress();
        ToastUtil.showToast("请检查网络");
    }

    @Override
    public void onResponse(Call<GetEarmarkResult> call, Response<GetEarmarkResult> response) {
        ToastUtil.dismissProgress();
        if (response.body() != null) {
            Log.i("tag_app", new Gson().toJson(response.body()));
            // The whole Response is passed on, and no error flag is checked in this callback.
            activity.handleEarmarkResult(response);
        } else {
            ToastUtil.showToast("请检查网络");
        }
    }
}

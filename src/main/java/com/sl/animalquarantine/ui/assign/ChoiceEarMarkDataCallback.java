/*
 * Receives the QuareEarmarkBean reply for ChoiceEarMarkActivity, closes ToastUtil's progress
 * dialog and forwards a non-null reply to handleQuareResult. It has the same shape as
 * ChoiceEarMarkCallback, but serves a different request and handler.
 */
package com.sl.animalquarantine.ui.assign;

import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.QuareEarmarkBean;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChoiceEarMarkDataCallback implements Callback<QuareEarmarkBean> {
    final ChoiceEarMarkActivity activity;

    ChoiceEarMarkDataCallback(ChoiceEarMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<QuareEarmarkBean> call, Throwable t) {
        ToastUtil.dismissProgress();
        ToastUtil.showToast("请检查网络");
    }

    @Override
    public void onResponse(Call<QuareEarmarkBean> call, Response<QuareEarmarkBean> response) {
        ToastUtil.dismissProgress();
        if (response.body() != null) {
            Log.i("tag_app", new Gson().toJson(response.body()));
            // The whole Response is forwarded; no error flag is checked here.
            activity.handleQuareResult(response);
        } else {
            ToastUtil.showToast("请检查网络");
        }
    }
}

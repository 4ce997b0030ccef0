package com.sl.animalquarantine.ui.assign;

import android.util.Log;

import com.google.gson.Gson;
import com.sl.animalquarantine.bean.ResultPublic;
import com.sl.animalquarantine.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the chosen earmarks. On success ChoiceEarMarkActivity closes; on a server error the
 * message is shown and the screen stays open.
 */
class ChoiceEarMarkSaveCallback implements Callback<ResultPublic> {
    final ChoiceEarMarkActivity activity;

    ChoiceEarMarkSaveCallback(ChoiceEarMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResultPublic> call, Throwable t) {
        ToastUtil.dismissProgress();
        ToastUtil.showToast("请检查网络");
    }

    @Override
    public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
        ToastUtil.dismissProgress();
        // A null body only dismisses progress and shows no message.
        if (response.body() != null) {
            Log.i("tag_app", new Gson().toJson(response.body()));
            if (response.body().isIsError()) {
                ToastUtil.showToast(response.body().getMessage());
            } else {
                ToastUtil.showToast("分配成功");
                activity.finish();
            }
        }
    }
}

/*
 * Handles the answer to the must-change-password check for MainActivity. Both outcomes first close
 * the activity's loading dialog, and an error shows only its message as a toast. A result is
 * parsed from its inner JSON with the activity's Gson into a BaseResult before the dialog is
 * considered.
 */
package com.sl.animalquarantine.ui.main;

import android.app.AlertDialog;

import com.sl.animalquarantine.bean.result.BaseResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.ui.password.ChangePasswordActivity;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

/**
 * Asks the user to change the password when the server says it must be changed (MyModel true).
 */
class ModifyPasswordCallback extends Subscriber<ResultPublic> {
    final MainActivity activity;

    ModifyPasswordCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void onNext(ResultPublic resultPublic) {
        activity.hideLoading();
        Logger.log(activity.TAG, "IsShouldModifyPassword==" + resultPublic.getEncryptionJson());

        BaseResult result = activity.gson.fromJson(resultPublic.getEncryptionJson(), BaseResult.class);
        // Boolean.TRUE.equals lets a null MyModel count as false instead of failing on unboxing. A
        // failed or negative answer shows nothing at all.
        if (result.isIsSuccess() && result.getMyJsonModel() != null
                && Boolean.TRUE.equals(result.getMyJsonModel().getMyModel())) {
            // The dialog has only a positive button, which opens ChangePasswordActivity through
            // the activity's openActivity.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("为了您的账号安全，请修改登录密码")
                    .setPositiveButton("去修改", (dialog, which) -> activity.openActivity(ChangePasswordActivity.class))
                    .create().show();
        }
    }
}

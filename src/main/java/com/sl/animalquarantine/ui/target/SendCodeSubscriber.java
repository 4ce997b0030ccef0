/*
 * Handles the send-verification-code response for AddTargetActivity. On success, only a toast is
 * shown and the running countdown continues. On failure, the countdown is cancelled,
 * etTargetSendCode is re-enabled with the resend text, and the server message is toasted. A
 * transport error only logs and toasts.
 */
package com.sl.animalquarantine.ui.target;

import com.sl.animalquarantine.bean.BaseBack;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;

import rx.Subscriber;

/**
 * 发送验证码订阅者
 */
class SendCodeSubscriber extends Subscriber<ResultPublic> {

    final AddTargetActivity activity;

    SendCodeSubscriber(AddTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.log("tag_dev", e.getMessage());
        ToastUtil.showToast(e.getMessage());
    }

    @Override
    public void onNext(ResultPublic resultPublic) {
        Logger.log(activity.TAG, resultPublic.getEncryptionJson());
        BaseBack baseResult = activity.gson.fromJson(resultPublic.getEncryptionJson(), BaseBack.class);
        if (baseResult.getSuccess()) {
            ToastUtil.showToast("验证码发送成功");
        } else {
            // Cancelling first stops a later tick from disabling the button again after it is
            // re-enabled below.
            activity.countDownTimer.cancel();
            activity.etTargetSendCode.setEnabled(true);
            activity.etTargetSendCode.setText("再次发送");
            ToastUtil.showToast(baseResult.getMessage());
        }
    }
}

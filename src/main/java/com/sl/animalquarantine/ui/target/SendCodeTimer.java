package com.sl.animalquarantine.ui.target;

import android.os.CountDownTimer;

/**
 * 发送验证码计时器
 */
class SendCodeTimer extends CountDownTimer {

    final AddTargetActivity activity;

    SendCodeTimer(AddTargetActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Views are nulled on unbind, so ticks after the activity is torn down are ignored.
        if (activity.etTargetSendCode != null) {
            activity.etTargetSendCode.setText("再次发送");
            activity.etTargetSendCode.setEnabled(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.etTargetSendCode != null) {
            // Integer division rounds down: 59999 ms shows 59秒.
            activity.etTargetSendCode.setText(millisUntilFinished / 1000 + "秒");
            activity.etTargetSendCode.setEnabled(false);
        }
    }
}

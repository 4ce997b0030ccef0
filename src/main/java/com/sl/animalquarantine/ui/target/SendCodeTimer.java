package com.sl.animalquarantine.ui.target;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码计时器: counts the seconds down on a send button, then offers 再次发送 (any screen's
 * send button: 新增目标, the register step, 修改密码).
 */
public class SendCodeTimer extends CountDownTimer {

    final TextView button;

    public SendCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText("再次发送");
        button.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down: 59999 ms shows 59秒.
        button.setText(millisUntilFinished / 1000 + "秒");
        button.setEnabled(false);
    }
}

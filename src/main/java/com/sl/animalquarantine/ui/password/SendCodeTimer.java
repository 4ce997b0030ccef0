package com.sl.animalquarantine.ui.password;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The send button's wait between two codes: it counts down the seconds, then offers 再次发送.
 * Any screen's send button can use it.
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
        button.setText(millisUntilFinished / 1000 + "秒");
        button.setEnabled(false);
    }
}

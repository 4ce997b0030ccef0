/*
 * Collects a phone number, a code and a new password. SendVerCodePresenter sends the SMS code,
 * while the change itself calls ChangePassword directly. The send button starts a 120-second
 * SendCodeTimer before the code request goes out, and onLoadSuccess ends it early on a refusal.
 * Both answers are parsed from the result's inner JSON into a BaseBack, and a successful change
 * closes the screen. onDestroy cancels the timer so it stops ticking once the screen is gone.
 */
package com.sl.animalquarantine.ui.password;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.BaseBack;
import com.sl.animalquarantine.bean.request.ChangePasswordRequest;
import com.sl.animalquarantine.bean.request.VerificationCodeRequest;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.presenter.SendVerCodePresenter;
import com.sl.animalquarantine.ui.target.SendCodeTimer;
import com.sl.animalquarantine.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码 (login's 忘记密码, and where a password that must change leads): an SMS code goes to the
 * login name, which is the phone number, and the new password is set with that code.
 */
public class ChangePasswordActivity extends BaseActivity<BaseView, SendVerCodePresenter> implements BaseView {

    EditText etChangePhone;
    EditText etChangeCode;
    EditText etChangePwd;
    TextView tvChangeSend;
    SendCodeTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected SendVerCodePresenter createPresenter() {
        return new SendVerCodePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        etChangePhone = findViewById(R.id.et_change_phone);
        etChangeCode = findViewById(R.id.et_change_code);
        etChangePwd = findViewById(R.id.et_change_pwd);
        tvChangeSend = findViewById(R.id.tv_change_send);
        // Counts down 120000 ms in steps of 1000 ms, driving the send button's text view.
        countDownTimer = new SendCodeTimer(tvChangeSend, 120000, 1000);
    }

    @Override
    public void initListener() {
        super.initListener();
        // An invalid number stops here with the error on the field. In that case neither the timer
        // starts nor a request is sent.
        tvChangeSend.setOnClickListener(v -> {
            String phone = etChangePhone.getText().toString().trim();
            if (ToastUtil.isPhoneInvalid(phone)) {
                etChangePhone.setError("请输入正确的手机号");
                etChangePhone.requestFocus();
                return;
            }
            countDownTimer.start();
            presenter.getDataFromNet(buildRequestBody(new VerificationCodeRequest(2, phone)));
        });
        findViewById(R.id.bt_change).setOnClickListener(v -> submit());
    }

    /**
     * Checks the phone, then the code, then the password, and stops at the first bad field so only
     * one error shows. All three are trimmed first, so a password of only spaces counts as empty.
     */
    private void submit() {
        String phone = etChangePhone.getText().toString().trim();
        String code = etChangeCode.getText().toString().trim();
        String password = etChangePwd.getText().toString().trim();
        if (ToastUtil.isPhoneInvalid(phone)) {
            etChangePhone.setError("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            etChangeCode.setError("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            etChangePwd.setError(getString(R.string.password_not_empty));
            return;
        }
        // The loading dialog stays up until onChanged or the error lambda hides it.
        showLoading();
        ApiRetrofit.getInstance().ChangePassword(buildRequestBody(new ChangePasswordRequest(phone, password, code)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChanged, e -> {
                    hideLoading();
                    ToastUtil.showToast(e.getMessage());
                });
    }

    /**
     * A failed change keeps the screen open with the server's message, so the code or password can
     * be entered again.
     */
    private void onChanged(ResultPublic resultPublic) {
        hideLoading();
        BaseBack back = gson.fromJson(resultPublic.getEncryptionJson(), BaseBack.class);
        ToastUtil.showToast(back.getSuccess() ? "密码修改成功" : back.getMessage());
        if (back.getSuccess()) {
            finish();
        }
    }

    /**
     * SendVerCode's answer: a refusal ends the wait at once so another code can be asked for.
     */
    @Override
    public void onLoadSuccess(ResultPublic resultPublic) {
        BaseBack back = gson.fromJson(resultPublic.getEncryptionJson(), BaseBack.class);
        if (back.getSuccess()) {
            ToastUtil.showToast("验证码发送成功");
        } else {
            // onFinish is called by hand after cancel. That way whatever the timer does at its
            // natural end also happens now.
            countDownTimer.cancel();
            countDownTimer.onFinish();
            ToastUtil.showToast(back.getMessage());
        }
    }

    @Override
    public void onLoadFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from reaching the view of the destroyed screen.
        countDownTimer.cancel();
    }
}

/*
 * Drives a four-fragment registration wizard in one container. The first step is added at start,
 * and later steps are added the first time they are reached and afterwards only hidden and shown.
 * Because of that, values already entered survive moving back and forth. step is the index of the
 * visible fragment and decides what the next button does and what it says. On the last step the
 * request is assembled from the fields of the first and fourth fragments and from the fill of the
 * second and third, then sent to Register; success closes the screen.
 */
package com.sl.animalquarantine.ui.register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.api.ApiRetrofit;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.request.RegisterRequest;
import com.sl.animalquarantine.bean.result.RegisterResult;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.ui.register.fragment.RegisterFourFragment;
import com.sl.animalquarantine.ui.register.fragment.RegisterOneFragment;
import com.sl.animalquarantine.ui.register.fragment.RegisterThreeFragment;
import com.sl.animalquarantine.ui.register.fragment.RegisterTwoFragment;
import com.sl.animalquarantine.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册 (the login screen's 注册) in four steps: the account type, the identity document, the address
 * and animals, the phone with its SMS code and the password; the last step's button registers.
 */
public class RegisterActivity extends BaseActivity<BaseView, BasePresenter> implements BaseView {

    private final RegisterOneFragment one = new RegisterOneFragment();
    private final RegisterTwoFragment two = new RegisterTwoFragment();
    private final RegisterThreeFragment three = new RegisterThreeFragment();
    private final RegisterFourFragment four = new RegisterFourFragment();
    private final Fragment[] steps = {one, two, three, four};
    /**
     * This is the index into steps of the fragment being shown, from 0 to 3. It starts at 0 with
     * one visible.
     */
    private int step;
    private TextView btRegisterNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        btRegisterNext = findViewById(R.id.bt_register_next);
        // commitNow applies the add at once, before any button can call show, which hides
        // steps[step].
        getSupportFragmentManager().beginTransaction().add(R.id.fl_register, one).commitNow();
    }

    @Override
    public void initListener() {
        findViewById(R.id.bt_register_prev).setOnClickListener(v -> {
            if (step > 0) {
                show(step - 1);
            }
        });
        btRegisterNext.setOnClickListener(v -> {
            if (step < steps.length - 1) {
                // && binds tighter than ||, so each check runs only on its own step. From step 0
                // the wizard always advances, and the fourth step's password match is tested in
                // register instead.
                if (step == 1 && !two.check() || step == 2 && !three.check()) {
                    return;
                }
                show(step + 1);
            } else {
                register();
            }
        });
    }

    /**
     * Shows a step; each later step gets the account type of the first as its argument "type".
     */
    private void show(int next) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(steps[step]);
        // Arguments are set only before a step's first add, because a fragment takes its arguments
        // before it is added. So a step keeps the type that was chosen when it was first reached.
        if (!steps[next].isAdded()) {
            Bundle arguments = new Bundle();
            arguments.putInt("type", one.getObjType());
            steps[next].setArguments(arguments);
            transaction.add(R.id.fl_register, steps[next]);
        }
        // The hide was built from the old step, so step changes only after the commit. The button
        // then shows the submit label on the last step and the next label otherwise.
        transaction.show(steps[next]).commitNow();
        step = next;
        btRegisterNext.setText(step == steps.length - 1 ? R.string.register_submit : R.string.register_next);
    }

    private void register() {
        // A registered phone binds with its account's password: there is no second one then.
        if (four.getPhoneAvailable() && !four.etRegisterPwd.getText().toString().equals(four.etRegisterPwd2.getText().toString())) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        RegisterRequest request = new RegisterRequest();
        // The fields are read without trimming, so the phone, password and code go out exactly as
        // typed.
        request.ObjType = one.getObjType();
        request.PhoneNum = four.etRegisterFourPhone.getText().toString();
        request.Password = four.etRegisterPwd.getText().toString();
        request.VerificationCode = four.etRegisterFourYzm.getText().toString();
        // The second and third steps write their own fields into the same request, after the ones
        // set here.
        two.fill(request);
        three.fill(request);
        showLoading("注册中...");
        ApiRetrofit.getInstance().Register(buildRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    hideLoading();
                    RegisterResult result = gson.fromJson(answer.getEncryptionJson(), RegisterResult.class);
                    ToastUtil.showToast(result.isIsSuccess() ? "注册成功" : result.getMessage());
                    if (result.isIsSuccess()) {
                        finish();
                    }
                }, e -> {
                    hideLoading();
                    ToastUtil.showToast(e.getMessage());
                });
    }

    /**
     * The SMS code's answer: the fourth step sends the code through a presenter made with this
     * screen, and handles the answer itself.
     */
    @Override
    public void onLoadSuccess(ResultPublic resultPublic) {
        four.onLoadSuccess(resultPublic);
    }

    @Override
    public void onLoadFail(String msg) {
        four.onLoadFail(msg);
    }
}

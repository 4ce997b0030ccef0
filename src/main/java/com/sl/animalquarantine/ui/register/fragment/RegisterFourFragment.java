/*
 * Phone-verification step of registration: the send button checks the number, starts a 120-second
 * countdown and asks SendVerCodePresenter for an SMS code, and the presenter answers through
 * onLoadSuccess or onLoadFail. A successful reply reveals the second password row. A reply saying
 * the number is already registered clears phoneAvailable, disables the code field and asks for the
 * existing password. The countdown built in initData is shared by the click handler and both
 * callbacks, which cancel it and re-enable the button on failure. Two eye icons switch each
 * password field between masked and plain text.
 */
package com.sl.animalquarantine.ui.register.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.base.BaseFragment;
import com.sl.animalquarantine.bean.BaseBack;
import com.sl.animalquarantine.bean.request.VerificationCodeRequest;
import com.sl.animalquarantine.bean.result.ResultPublic;
import com.sl.animalquarantine.presenter.BaseView;
import com.sl.animalquarantine.presenter.SendVerCodePresenter;
import com.sl.animalquarantine.ui.target.SendCodeTimer;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class RegisterFourFragment extends BaseFragment<BaseView, SendVerCodePresenter> implements BaseView {
	@Override
	public void onLoadFail(String msg) {
		// Cancelling the countdown and re-enabling the button lets the user retry at once instead
		// of waiting out the 120 seconds.
		countDownTimer.cancel();
		tvRegisterFourSend.setEnabled(true);
		tvRegisterFourSend.setText("再次发送");
		ToastUtil.showToast(msg);
	}

	@Override
	public void onLoadSuccess(ResultPublic resultPublic) {
		Logger.log(tag, resultPublic.getEncryptionJson());
		Gson gson = new Gson();
		BaseBack backToken = gson.fromJson(resultPublic.getEncryptionJson(), BaseBack.class);
		// Only on success does the button stay disabled while the countdown runs.
		if (backToken.getSuccess()) {
			ToastUtil.showToast("短信发送成功");
			llRegisterPwd2.setVisibility(View.VISIBLE);
		} else {
			countDownTimer.cancel();
			tvRegisterFourSend.setEnabled(true);
			tvRegisterFourSend.setText("再次发送");
			// Only this exact server message marks the number as taken; any other failure is just
			// toasted, and phoneAvailable keeps the true set by the last send click.
			if (backToken.getMessage().equals("该手机号已注册")) {
				// The host reads this through getPhoneAvailable; with the code field disabled, the
				// user goes on with the existing password.
				phoneAvailable = false;
				llRegisterPwd2.setVisibility(View.GONE);
				etRegisterFourYzm.setEnabled(false);
				etRegisterFourYzm.setHint("");
				new AlertDialog.Builder(getActivity()).setTitle(R.string.important_hint).setMessage("该手机号已注册，请输入密码进行数据绑定")
						.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create().show();
			} else {
				ToastUtil.showToast(backToken.getMessage());
			}
		}
	}

	@Override
	protected SendVerCodePresenter createPresenter() {
		// The presenter is also kept in a field so the send click handler can call it directly.
		presenter = new SendVerCodePresenter((BaseActivity) getActivity());
		return presenter;
	}
	@BindView(R.id.tv_register_four_send)
	TextView tvRegisterFourSend;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_register_four;
	}
	/**
	 * True until a send attempt is answered with the already-registered message; each valid send
	 * click sets it back to true.
	 */
	public boolean getPhoneAvailable() {
		return phoneAvailable;
	}
	@BindView(R.id.et_register_four_phone)
	public EditText etRegisterFourPhone;
	@BindView(R.id.et_register_four_yzm)
	public EditText etRegisterFourYzm;
	@BindView(R.id.coordinator)
	CoordinatorLayout coordinator;
	private CountDownTimer countDownTimer;
	private boolean phoneAvailable = true ;

	@BindView(R.id.et_register_pwd)
	public EditText etRegisterPwd;
	@BindView(R.id.ib_visible_reg)
	ImageView ibVisibleReg;
	@BindView(R.id.ll_register_pwd)
	AutoLinearLayout llRegisterPwd;
	@BindView(R.id.et_register_pwd2)
	public EditText etRegisterPwd2;
	@BindView(R.id.ib_visible_reg2)
	ImageView ibVisibleReg2;
	@BindView(R.id.ll_register_pwd2)
	AutoLinearLayout llRegisterPwd2;

	private boolean pwdVisible;//密码是否可见
	private boolean pwd2Visible;//密码是否可见
	private SendVerCodePresenter presenter;

	@Override
	public void initData() {
		super.initData();
		// 120000 ms total with 1000 ms ticks gives a 120-second countdown with one tick per
		// second; SendCodeTimer is given the send button.
		countDownTimer = new SendCodeTimer(tvRegisterFourSend, 120000, 1000);

	}

	@Override
	public void initListeners() {
		super.initListeners();
		tvRegisterFourSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An invalid number only flags the field; no timer starts and no request is sent.
				if (ToastUtil.isPhoneInvalid(etRegisterFourPhone.getText().toString())) {
					etRegisterFourPhone.setError("请输入正确的手机号");
					etRegisterFourPhone.requestFocus();
				} else {
					countDownTimer.start();
					// Each new send clears an earlier already-registered state and re-enables the
					// code field before the reply arrives.
					phoneAvailable = true;
					etRegisterFourYzm.setEnabled(true);
					etRegisterFourYzm.setFocusable(true);
					etRegisterFourYzm.setFocusableInTouchMode(true);
					etRegisterFourYzm.requestFocus();
					getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
					// The request carries the fragment argument "type" (getInt gives 0 when it is
					// absent), the constant 2 and the phone text; the fragment must have been
					// given arguments.
					presenter.getDataFromNet(wrapRequest(new VerificationCodeRequest(getArguments().getInt("type"), 2, etRegisterFourPhone.getText().toString())));
				}
			}
		});
		ibVisibleReg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//切换文本显示和隐藏
				if (!pwdVisible) {
					// HideReturnsTransformationMethod shows the text in plain form, and the icon
					// is swapped to match the new state.
					etRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					ibVisibleReg.setImageResource(R.mipmap.pwd_invisible);
				} else {
					etRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
					ibVisibleReg.setImageResource(R.mipmap.pwd_visible);
				}
				//更新状态
				pwdVisible = !pwdVisible;
				//始终将光标移动到最后
				etRegisterPwd.postInvalidate();
				Editable text = etRegisterPwd.getText();
				if (text != null) {
					Selection.setSelection(text, text.length());
				}
			}
		});
		ibVisibleReg2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//切换文本显示和隐藏
				if (!pwd2Visible) {
					// Same toggle as the first field, tracked by its own pwd2Visible flag.
					etRegisterPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					ibVisibleReg2.setImageResource(R.mipmap.pwd_invisible);
				} else {
					etRegisterPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
					ibVisibleReg2.setImageResource(R.mipmap.pwd_visible);
				}
				//更新状态
				pwd2Visible = !pwd2Visible;
				//始终将光标移动到最后
				etRegisterPwd2.postInvalidate();
				Editable text = etRegisterPwd2.getText();
				if (text != null) {
					Selection.setSelection(text, text.length());
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, v);
		return v;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// onFinish runs the timer's finish handling even though the countdown stops early, then
		// cancel stops further ticks; initData must have created the timer by now.
		countDownTimer.onFinish();
		countDownTimer.cancel();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}

/*
 * Binds RegisterFourFragment's annotated view fields to views found under a given root view, and
 * clears them again. The constructor looks up each required id and casts it to the field's type;
 * unbind drops the fragment reference and nulls every bound field. A single instance can be
 * unbound only once.
 */
package com.sl.animalquarantine.ui.register.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RegisterFourFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment being bound; null after unbind, which is how a second unbind is detected.
	 */
	private RegisterFourFragment target;

	@UiThread
	public RegisterFourFragment_ViewBinding(RegisterFourFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, if the id is missing from source or its
		// view has another type, so the layout must hold all ten ids.
		target.etRegisterFourPhone = Utils.findRequiredViewAsType(source, R.id.et_register_four_phone, "field 'etRegisterFourPhone'", EditText.class);
		target.etRegisterFourYzm = Utils.findRequiredViewAsType(source, R.id.et_register_four_yzm, "field 'etRegisterFourYzm'", EditText.class);
		target.tvRegisterFourSend = Utils.findRequiredViewAsType(source, R.id.tv_register_four_send, "field 'tvRegisterFourSend'", TextView.class);
		target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
		target.ibVisibleReg = Utils.findRequiredViewAsType(source, R.id.ib_visible_reg, "field 'ibVisibleReg'", ImageView.class);
		target.llRegisterPwd = Utils.findRequiredViewAsType(source, R.id.ll_register_pwd, "field 'llRegisterPwd'", AutoLinearLayout.class);
		target.etRegisterPwd2 = Utils.findRequiredViewAsType(source, R.id.et_register_pwd2, "field 'etRegisterPwd2'", EditText.class);
		target.ibVisibleReg2 = Utils.findRequiredViewAsType(source, R.id.ib_visible_reg2, "field 'ibVisibleReg2'", ImageView.class);
		target.llRegisterPwd2 = Utils.findRequiredViewAsType(source, R.id.ll_register_pwd2, "field 'llRegisterPwd2'", AutoLinearLayout.class);
		target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RegisterFourFragment target = this.target;
		// A second unbind throws rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared first, so the instance counts as unbound while the local copy
		// is used to null the fields.
		this.target = null;

		// After this, the fragment holds no views, and every one of these fields reads as null.
		target.etRegisterFourPhone = null;
		target.etRegisterFourYzm = null;
		target.tvRegisterFourSend = null;
		target.etRegisterPwd = null;
		target.ibVisibleReg = null;
		target.llRegisterPwd = null;
		target.etRegisterPwd2 = null;
		target.ibVisibleReg2 = null;
		target.llRegisterPwd2 = null;
		target.coordinator = null;
	}
}

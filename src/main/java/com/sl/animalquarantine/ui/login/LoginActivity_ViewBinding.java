/*
 * Binds the login screen's views into LoginActivity's fields and clears them on unbind. Each field
 * is looked up once in the constructor. A missing id, or a view of another class, fails right
 * there with an IllegalStateException that names the field. unbind may run only once: it drops the
 * target first and throws if it is called again.
 */
package com.sl.animalquarantine.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.animalquarantine.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The one-argument form searches the activity's whole decor view, so every id only has to
        // be somewhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds each id under source and casts the view to the given class.
        // The quoted field text appears only in the error message.
        target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
        target.ivLoginClearLogin = Utils.findRequiredViewAsType(source, R.id.iv_login_clear_login, "field 'ivLoginClearLogin'", ImageView.class);
        // llLoginUser and llLoginPwd are checked as AutoLinearLayout, so the layout views with
        // these ids must be of that class.
        target.llLoginUser = Utils.findRequiredViewAsType(source, R.id.ll_login_user, "field 'llLoginUser'", AutoLinearLayout.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
        target.ivLoginClearPwd = Utils.findRequiredViewAsType(source, R.id.iv_login_clear_pwd, "field 'ivLoginClearPwd'", ImageView.class);
        target.llLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'llLoginPwd'", AutoLinearLayout.class);
        target.tvLoginForget = Utils.findRequiredViewAsType(source, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
        target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
        target.tvLoginTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_login_title_2, "field 'tvLoginTitle2'", TextView.class);
        target.tvLoginVersion = Utils.findRequiredViewAsType(source, R.id.tv_login_version, "field 'tvLoginVersion'", TextView.class);
        // cvLogin is checked as a RelativeLayout and frameLogin as a LinearLayout, so a layout
        // change to either view's class breaks binding.
        target.cvLogin = Utils.findRequiredViewAsType(source, R.id.cv_login, "field 'cvLogin'", RelativeLayout.class);
        target.frameLogin = Utils.findRequiredViewAsType(source, R.id.frame_login, "field 'frameLogin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. A field added there must also be
        // cleared here, or the activity keeps holding that view after unbind.
        target.etLoginUsername = null;
        target.ivLoginClearLogin = null;
        target.llLoginUser = null;
        target.etLoginPassword = null;
        target.ivLoginClearPwd = null;
        target.llLoginPwd = null;
        target.tvLoginForget = null;
        target.tvLoginRegister = null;
        target.tvLogin = null;
        target.tvLoginTitle = null;
        target.tvLoginTitle2 = null;
        target.tvLoginVersion = null;
        target.cvLogin = null;
        target.frameLogin = null;
    }
}

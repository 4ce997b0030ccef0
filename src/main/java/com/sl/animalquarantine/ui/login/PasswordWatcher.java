package com.sl.animalquarantine.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon of the password field only while the field has text.
 */
class PasswordWatcher implements TextWatcher {
    final LoginActivity activity;

    PasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.ivLoginClearPwd.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

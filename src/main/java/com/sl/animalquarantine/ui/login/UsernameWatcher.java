/*
 * Toggles a clear icon by text length after every edit. The activity constructor picks the user
 * name field's icon, reading it at construction. The ImageView constructor lets a subclass supply
 * a different icon.
 */
package com.sl.animalquarantine.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the clear icon of the user name field only while the field has text.
 */
class UsernameWatcher implements TextWatcher {
    final ImageView clearIcon;

    UsernameWatcher(LoginActivity activity) {
        this(activity.ivLoginClearLogin);
    }

    UsernameWatcher(ImageView clearIcon) {
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the icon also frees its space while the field is empty.
        clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

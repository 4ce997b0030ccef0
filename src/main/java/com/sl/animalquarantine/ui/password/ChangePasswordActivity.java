package com.sl.animalquarantine.ui.password;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 修改密码: the screen with its title and toolbar (its label in the manifest).
 */
public class ChangePasswordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

package com.sl.animalquarantine.ui.register;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 注册: the screen with its title and toolbar (its label in the manifest).
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

package com.sl.animalquarantine.ui.shouzheng;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 收证: the screen with its title and toolbar (its label in the manifest).
 */
public class ShouZhengMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

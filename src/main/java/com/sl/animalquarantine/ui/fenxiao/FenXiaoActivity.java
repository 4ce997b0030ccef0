package com.sl.animalquarantine.ui.fenxiao;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 分销申请: the screen with its title and toolbar (its label in the manifest).
 */
public class FenXiaoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

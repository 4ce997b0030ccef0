package com.sl.animalquarantine.ui.declare;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 受理详情 (检疫申报 2/2 fills it): the screen with its title.
 */
public class ShouLiDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

package com.sl.animalquarantine.ui.wuhaihua;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 无害化申报: the screen with its title and toolbar (its label in the manifest).
 */
public class WhhReportActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

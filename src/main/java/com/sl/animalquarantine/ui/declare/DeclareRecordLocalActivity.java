package com.sl.animalquarantine.ui.declare;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 检疫申报: the screen with its title and toolbar (its label in the manifest).
 */
public class DeclareRecordLocalActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

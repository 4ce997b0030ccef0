package com.sl.animalquarantine.ui.record;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 车辆登记: the screen with its title and toolbar (its label in the manifest).
 */
public class CarListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

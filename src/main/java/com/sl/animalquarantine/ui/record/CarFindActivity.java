package com.sl.animalquarantine.ui.record;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * The vehicle search (车辆登记 fills it): the screen with its title.
 */
public class CarFindActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

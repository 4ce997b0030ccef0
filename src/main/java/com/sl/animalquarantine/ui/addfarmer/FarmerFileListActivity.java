package com.sl.animalquarantine.ui.addfarmer;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * A slot's photos (检疫申报 2/2 fills it): the screen with its title.
 */
public class FarmerFileListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

package com.sl.animalquarantine.ui.product;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 出证申请: the screen with its title and toolbar (its label in the manifest).
 */
public class ProductListLocalActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

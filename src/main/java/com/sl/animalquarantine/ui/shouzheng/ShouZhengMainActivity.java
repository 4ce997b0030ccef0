/*
 * Opens the receipt screen for product A or product B certificates from its two entries.
 */
package com.sl.animalquarantine.ui.shouzheng;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 收证: the kind of certificate received, product A (entered by its number) or product B (searched).
 */
public class ShouZhengMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shouzheng_main;
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_shouzheng_a).setOnClickListener(v -> openActivity(ProductAActivity.class));
        // ProductBActivity reuses ProductAActivity's submission, so both entries end in the same
        // receipt request.
        findViewById(R.id.tv_shouzheng_b).setOnClickListener(v -> openActivity(ProductBActivity.class));
    }
}

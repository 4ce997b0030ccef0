package com.sl.animalquarantine.ui.assign;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 按耳标分配 (scan mode 1 of ChoiceModeActivity, extras ischanged, AccountID, insId, insuredqty,
 * fenpei): the screen with its title (its label in the manifest).
 */
public class AllotmentEarMarkActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

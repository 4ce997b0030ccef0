package com.sl.animalquarantine.ui.assign;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 放养户管理: the screen with its title and toolbar (its label in the manifest).
 */
public class AssignUserListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

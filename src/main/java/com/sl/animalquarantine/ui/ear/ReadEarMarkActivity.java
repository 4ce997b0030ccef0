/*
 * Supplies only the shared titled layout to BaseActivity; the visible title comes from the
 * manifest label.
 */
package com.sl.animalquarantine.ui.ear;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 耳标查询: the screen with its title and toolbar (its label in the manifest).
 */
public class ReadEarMarkActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

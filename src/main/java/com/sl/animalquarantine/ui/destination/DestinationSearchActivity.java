/*
 * Supplies only the shared titled layout to BaseActivity; the visible title comes from the
 * manifest label.
 */
package com.sl.animalquarantine.ui.destination;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 搜索到达地点: the screen with its title and toolbar (its label in the manifest).
 */
public class DestinationSearchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

/*
 * Supplies only the layout id of the shared title-and-toolbar screen; BaseActivity builds
 * everything else from that id.
 */
package com.sl.animalquarantine.ui.transfer;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 保险转移: the screen with its title and toolbar (its label in the manifest).
 */
public class TransferMenuActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

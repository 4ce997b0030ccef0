/*
 * Only supplies the title-and-toolbar layout; everything else comes from BaseActivity.
 */
package com.sl.animalquarantine.ui.message;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 消息: the screen with its title and toolbar (its label in the manifest).
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

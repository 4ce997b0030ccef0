package com.sl.animalquarantine.ui.message;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 消息通知: the screen with its title and toolbar (its label in the manifest).
 */
public class MessageNotifyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }
}

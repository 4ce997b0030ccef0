/*
 * Fills one text view with the intent's serializable "bean" extra, after BaseActivity's own view
 * setup.
 */
package com.sl.animalquarantine.ui.message;

import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 消息通知: shows the notice the main screen's receiver hands over as the extra "bean".
 */
public class MessageNotifyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notify;
    }

    @Override
    public void initView() {
        // String.valueOf shows the object's toString. A missing extra becomes the text "null"
        // rather than an exception.
        super.initView();
        ((TextView) findViewById(R.id.tv_message_notify)).setText(String.valueOf(getIntent().getSerializableExtra("bean")));
    }
}

/*
 * Shows the server's message on a confirmation screen. Whichever way it is left, it reports result
 * 626 to its caller.
 */
package com.sl.animalquarantine.ui.declare;

import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * Tells that a declaration went in (the server's message, extra "content"); leaving it answers 626,
 * upon which the form opens the declaration records.
 */
public class DeclareSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare_success;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_declare_success_content)).setText(getIntent().getStringExtra("content"));
        // Set before any tap, so leaving with the back key also returns 626, not only the OK
        // button.
        setResult(626);
        findViewById(R.id.tv_declare_success_ok).setOnClickListener(v -> finish());
    }
}

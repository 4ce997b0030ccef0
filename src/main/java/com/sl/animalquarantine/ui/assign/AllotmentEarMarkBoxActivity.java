/*
 * Shows a single button that opens ChoiceBoxActivity.
 */
package com.sl.animalquarantine.ui.assign;

import android.content.Intent;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 按盒分配 (scan mode 2 of ChoiceModeActivity): hands its extras on to choosing boxes.
 */
public class AllotmentEarMarkBoxActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allotment_box;
    }

    @Override
    public void initListener() {
        // putExtras(getIntent()) copies every extra received, so the box chooser gets exactly what
        // this screen was given.
        findViewById(R.id.bt_allotment_box).setOnClickListener(v ->
                startActivity(new Intent(this, ChoiceBoxActivity.class).putExtras(getIntent())));
    }
}

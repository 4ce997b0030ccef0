package com.sl.animalquarantine.ui.fenpei;

import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 分配耳标: reached from "新增" on the assignment records, with the extras PolicyId, type and
 * BindBreedFarmId. For now only its title; the scanning comes later.
 */
public class AssignEarMarkActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.toolbar_title)).setText("分配耳标");
    }
}

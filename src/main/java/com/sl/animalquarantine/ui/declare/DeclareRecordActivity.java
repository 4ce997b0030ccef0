/*
 * Sets up the two tabs and puts the in-progress fragment into the frame at start. Switching tabs
 * is left to DeclareRecordTabListener, which can reach both fragment instances through this
 * activity's fields.
 */
package com.sl.animalquarantine.ui.declare;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 申报记录: the user's declarations on the server in two tabs, those in progress and those done.
 */
public class DeclareRecordActivity extends BaseActivity {

    DeclareRecordOneFragment declareRecordOneFragment = new DeclareRecordOneFragment();
    DeclareRecordTwoFragment declareRecordTwoFragment = new DeclareRecordTwoFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare_record;
    }

    @Override
    public void initView() {
        TabLayout tabs = findViewById(R.id.tab_declare_record);
        tabs.addTab(tabs.newTab().setText(R.string.declare_record_one));
        tabs.addTab(tabs.newTab().setText(R.string.declare_record_two));
        declareRecordOneFragment.setArguments(new Bundle());
        // commit() only schedules the add, so the fragment's view is created after initView
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_declare_record, declareRecordOneFragment).commit();
        tabs.addOnTabSelectedListener(new DeclareRecordTabListener(this));
    }
}

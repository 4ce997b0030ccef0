/*
 * Hosts the single-scan fragment and two buttons that open the range-entry and all-ear-marks
 * screens under request 1. Both screens answer with result 2 and comma-joined earMarks.
 * onActivityResult hands these to the fragment's queryEarMark, so they pass the same server check
 * as a scanned code.
 */
package com.sl.animalquarantine.ui.distribute.add;

import android.content.Intent;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 添加耳标 for one farmer of a declaration (extras of DistributeRecordActivity: id,
 * DeclarationAndFarmerGuid, unifiedCode …): ear marks are scanned (AddDistributeSingleFragment), or
 * come as "earMarks" in the answer 2 of the range entry or of the farm's ear marks, and are then
 * checked and kept like a scanned one.
 */
public class AddDistributeActivity extends BaseActivity {

    AddDistributeSingleFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_distribute;
    }

    @Override
    public void initView() {
        fragment = new AddDistributeSingleFragment();
        // The fragment is kept in a field because onActivityResult calls it directly.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_add_distribute, fragment).commit();
        findViewById(R.id.bt_add_distribute_many).setOnClickListener(v ->
                startActivityForResult(new Intent(this, InputEarMarkManyActivity.class), 1));
        // Only unifiedCode is forwarded; the all-ear-marks screen queries the farm by it.
        findViewById(R.id.bt_add_distribute_all).setOnClickListener(v -> startActivityForResult(new Intent(this,
                AllEarmarkActivity.class).putExtra("unifiedCode", getIntent().getStringExtra("unifiedCode")), 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any result 2 is treated as ear marks.
        if (resultCode == 2) {
            fragment.queryEarMark(data.getStringExtra("earMarks"));
        }
    }
}

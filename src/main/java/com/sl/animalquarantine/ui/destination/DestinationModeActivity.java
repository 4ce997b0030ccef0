/*
 * Lets the user choose a destination. One row opens the search screen with no result expected. The
 * other opens DestinationProductAddActivity under request 1002. Only that request answered with
 * 1001 is passed on, with the same Intent and result code, to this screen's caller before it
 * finishes.
 */
package com.sl.animalquarantine.ui.destination;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;

/**
 * 到达地点: search for one, or add one (the destination picked there goes back as it came: result
 * 1001 with "bean").
 */
public class DestinationModeActivity extends BaseActivity {

    Toolbar toolbar;
    RelativeLayout toolbarBack;
    TextView toolbarTitle;
    TextView toolbarRight;
    RelativeLayout relDesSearch;
    RelativeLayout relDesAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_destination_mode;
    }

    @Override
    public void initListener() {
        relDesSearch.setOnClickListener(v -> openActivity(DestinationSearchActivity.class));
        relDesAdd.setOnClickListener(v -> openActivityForResult(DestinationProductAddActivity.class, 1002));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other answer, such as a cancelled add, keeps this screen open.
        if (requestCode == 1002 && resultCode == 1001) {
            setResult(1001, data);
            finish();
        }
    }
}

/*
 * Routes the settings screen's two entries to the personal information screen and to target
 * management; it keeps no state.
 */
package com.sl.animalquarantine.ui.setting;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.ui.person.PersonActivity;
import com.sl.animalquarantine.ui.target.TargetActivity;

/**
 * 设置 (the main screen's settings icon): personal information and the targets.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initListener() {
        // Both entries only open their activity and pass nothing along.
        findViewById(R.id.tv_setting_person).setOnClickListener(v -> openActivity(PersonActivity.class));
        findViewById(R.id.tv_setting_target).setOnClickListener(v -> openActivity(TargetActivity.class));
    }
}

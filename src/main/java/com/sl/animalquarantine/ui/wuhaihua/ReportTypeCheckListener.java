/*
 * Switches the etWuBaodanhao field between two modes when the report-type radio changes.
 * rb_wuhaihua_no labels the field as animal type and makes it pick-only. rb_wuhaihua_on labels it
 * as policy number, and makes it pick-only or typed depending on whether a farm ID has been
 * stored. Both branches reset quantity to 0 and clear the field, so no value from the earlier mode
 * carries over.
 */
package com.sl.animalquarantine.ui.wuhaihua;

import android.graphics.Color;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.util.SpHelper;

class ReportTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final WhhReportActivity activity;

    ReportTypeCheckListener(WhhReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_wuhaihua_no:
                activity.quantity = 0;
                activity.tvWuBaodan.setText("动物种类：");
                activity.etWuBaodanhao.setText("");
                activity.ivWuhaihuaDrop.setVisibility(View.VISIBLE);
                // With focus turned off, the user cannot type into the field, and the drop-down
                // icon shown above is the way to fill it.
                activity.etWuBaodanhao.setFocusable(false);
                activity.etWuBaodanhao.setFocusableInTouchMode(false);
                break;
            case R.id.rb_wuhaihua_on:
                activity.quantity = 0;
                activity.tvWuBaodan.setText("保单号：");
                activity.etWuBaodanhao.setText("");
                // This reads the same "FARMID" key name that FarmInfoCallback stores; the
                // empty-string default means no farm ID was saved.
                String farmId = SpHelper.getInstance(activity).getString("FARMID", "");
                // with a known farm the policy is picked from a list, otherwise it is typed in
                if (!TextUtils.isEmpty(farmId)) {
                    activity.ivWuhaihuaDrop.setVisibility(View.VISIBLE);
                    activity.etWuBaodanhao.setFocusable(false);
                    activity.etWuBaodanhao.setFocusableInTouchMode(false);
                } else {
                    activity.ivWuhaihuaDrop.setVisibility(View.GONE);
                    activity.etWuBaodanhao.setFocusable(true);
                    activity.etWuBaodanhao.setFocusableInTouchMode(true);
                    // In typed mode the red text color is set up front, since here there is no
                    // list pick to set it the way the pickers do.
                    activity.etWuBaodanhao.setTextColor(Color.RED);
                }
                break;
            default:
        }
    }
}

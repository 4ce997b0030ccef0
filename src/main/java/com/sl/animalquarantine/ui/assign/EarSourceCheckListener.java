/*
 * Switches the activity between two ear-tag sources when the radio choice changes. The first
 * button clears the source farm id and lets the user pick a farm in tvSiyangEar. Any other button
 * uses the activity's own objId and cached ObjName and disables the field.
 */
package com.sl.animalquarantine.ui.assign;

import android.widget.RadioGroup;

import com.sl.animalquarantine.R;

class EarSourceCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SiYangManagerActivity activity;

    EarSourceCheckListener(final SiYangManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_siyang_1) {
            activity.sourceFarmId = "";
            activity.sourceType = 0;
            activity.tvSiyangEar.setText("请选择");
            activity.tvSiyangEar.setEnabled(true);
        } else {
            activity.sourceType = 1;
            activity.sourceFarmId = activity.objId;
            activity.tvSiyangEar.setText(activity.CacheStore.getString("ObjName", ""));
            activity.tvSiyangEar.setEnabled(false);
        }
    }
}

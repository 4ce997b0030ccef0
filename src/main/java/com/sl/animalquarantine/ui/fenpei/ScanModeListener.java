/*
 * Radio handler that switches AssignEarMarkActivity between scanning box labels and single ear
 * tags, storing the mode and updating the prompt text.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.sl.animalquarantine.R;

class ScanModeListener implements RadioGroup.OnCheckedChangeListener {
  final AssignEarMarkActivity activity;

  ScanModeListener(AssignEarMarkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    // Mode 1 means box traceability codes and 0 means single ear tags; any other id leaves both
    // unchanged.
    switch (checkedId) {
      case R.id.rb_box_allotment:
        activity.scanMode = 1;
        activity.scanTypeText.setText("扫描盒标签溯源码");
        break;
      case R.id.rb_single_allotment:
        activity.scanMode = 0;
        activity.scanTypeText.setText("扫描耳标");
        break;
    }
  }
}

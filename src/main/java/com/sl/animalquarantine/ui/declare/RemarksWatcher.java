/*
 * Watches the remarks field and schedules the activity's auto-save. Once the declaration is stored
 * locally, every edit saves. Before that, only non-empty text that differs from the old
 * declaration's remarks triggers a save.
 */
package com.sl.animalquarantine.ui.declare;

import android.text.Editable;
import android.text.TextWatcher;

class RemarksWatcher implements TextWatcher {
    final AddDeclareActivity activity;

    RemarksWatcher(AddDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.mDeclareDao.queryDeclareBean(activity.declarationGuid) != null) {
            activity.scheduleAutoSave();
        } else {
            if (s.toString().length() > 0 && activity.oldDeclare != null) {
                // Appending an empty string turns the old remarks into a string before comparing,
                // so a null value never causes a NullPointerException here.
                if (!s.toString().equals(activity.oldDeclare.getRemarks() + "")) {
                    activity.scheduleAutoSave();
                }
            }
        }
    }
}

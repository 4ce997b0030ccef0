/*
 * Watches the average-price field and schedules the activity's auto-save after each edit.
 */
package com.sl.animalquarantine.ui.declare;

import android.text.Editable;
import android.text.TextWatcher;

class AmountWatcher implements TextWatcher {
    final AddDeclareActivity activity;

    AmountWatcher(AddDeclareActivity activity) {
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
        // If a declaration with this GUID is already stored locally, every edit is saved, even one
        // that empties the field.
        if (activity.mDeclareDao.queryDeclareBean(activity.declarationGuid) != null) {
            activity.scheduleAutoSave();
        } else {
            // With no stored declaration, an edit is saved only when the text is non-empty and
            // there is an old declaration to compare against.
            if (s.toString().length() > 0 && activity.oldDeclare != null) {
                // The comparison is on the price's string form.
                if (!s.toString().equals(activity.oldDeclare.getAveragePrice() + "")) {
                    activity.scheduleAutoSave();
                }
            }
        }
    }
}

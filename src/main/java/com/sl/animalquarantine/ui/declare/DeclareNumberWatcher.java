/*
 * Watches the declared-number field and clears its error on every edit. If the declaration is
 * already stored locally, each edit schedules an auto-save; otherwise a save is scheduled only for
 * non-empty text that differs from the old declaration's amount.
 */
package com.sl.animalquarantine.ui.declare;

import android.text.Editable;
import android.text.TextWatcher;

class DeclareNumberWatcher implements TextWatcher {
    final AddDeclareActivity activity;

    DeclareNumberWatcher(AddDeclareActivity activity) {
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
        // The error is cleared first, so a validation message goes away as soon as the user types,
        // whether or not a save follows.
        activity.etDeclareNumber.setError(null);
        if (activity.mDeclareDao.queryDeclareBean(activity.declarationGuid) != null) {
            activity.scheduleAutoSave();
        } else {
            if (s.toString().length() > 0 && activity.oldDeclare != null) {
                if (!s.toString().equals(activity.oldDeclare.getAmount() + "")) {
                    activity.scheduleAutoSave();
                }
            }
        }

    }
}

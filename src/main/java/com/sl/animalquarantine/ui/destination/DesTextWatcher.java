/*
 * Base for the field watchers of DestinationProductAddActivity. After each edit, afterTextChanged
 * compares the field's text with the value the subclass picks from the activity's
 * currentDestination. Differing text enables the activity's cbProductDes checkbox. Nothing here
 * ever disables it again, and with no destination picked the watcher does nothing.
 */
package com.sl.animalquarantine.ui.destination;

import android.text.Editable;
import android.text.TextWatcher;

import com.sl.animalquarantine.bean.result.DestinationListResult;

/**
 * Typing other text than the picked destination's in a field allows saving it as a new one.
 */
abstract class DesTextWatcher implements TextWatcher {
    final DestinationProductAddActivity activity;

    DesTextWatcher(DestinationProductAddActivity activity) {
        this.activity = activity;
    }

    /** The picked destination's value of the field. */
    abstract String picked(DestinationListResult.MyJsonModelBean.MyModelBean destination);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: the picked name is "Farm A" and the user types "Farm B", so the checkbox is
        // enabled; retyping "Farm A" leaves it enabled. A null picked value never equals the text,
        // so any edit enables it.
        if (activity.currentDestination != null && !s.toString().equals(picked(activity.currentDestination))) {
            activity.cbProductDes.setEnabled(true);
        }
    }
}

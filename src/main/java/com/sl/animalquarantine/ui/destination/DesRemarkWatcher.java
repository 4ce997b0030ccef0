/*
 * Watches the destination remarks field and compares its text with the picked destination's
 * remarks; the comparison itself lives in DesTextWatcher.
 */
package com.sl.animalquarantine.ui.destination;

import com.sl.animalquarantine.bean.result.DestinationListResult;

/**
 * The destination's remarks field.
 */
class DesRemarkWatcher extends DesTextWatcher {

    DesRemarkWatcher(DestinationProductAddActivity activity) {
        super(activity);
    }

    @Override
    String picked(DestinationListResult.MyJsonModelBean.MyModelBean destination) {
        return destination.getRemarks();
    }
}

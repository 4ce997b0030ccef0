/*
 * Watches the destination name field and compares its text with the picked destination's name; the
 * comparison itself lives in DesTextWatcher.
 */
package com.sl.animalquarantine.ui.destination;

import com.sl.animalquarantine.bean.result.DestinationListResult;

/**
 * The destination's name field.
 */
class DesNameWatcher extends DesTextWatcher {

    DesNameWatcher(DestinationProductAddActivity activity) {
        super(activity);
    }

    @Override
    String picked(DestinationListResult.MyJsonModelBean.MyModelBean destination) {
        return destination.getDestinationName();
    }
}

/*
 * Watches the destination address field and compares its text with the picked destination's
 * address; the comparison itself lives in DesTextWatcher.
 */
package com.sl.animalquarantine.ui.destination;

import com.sl.animalquarantine.bean.result.DestinationListResult;

/**
 * The destination's address field.
 */
class DesAddressWatcher extends DesTextWatcher {

    DesAddressWatcher(DestinationProductAddActivity activity) {
        super(activity);
    }

    @Override
    String picked(DestinationListResult.MyJsonModelBean.MyModelBean destination) {
        return destination.getDestinationAddress();
    }
}

/*
 * Forwards each location change to AddTargetActivity.updateLocation, the same handling as
 * TargetLocationListener, with no state of its own.
 */
package com.sl.animalquarantine.ui.target;

import android.location.Location;

import com.sl.animalquarantine.util.LocationHelper;

// 定位完成回调
class TargetLocationRefreshListener extends LocationHelper.LocationCallback {

    final AddTargetActivity activity;

    TargetLocationRefreshListener(AddTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(final Location location) {

        activity.updateLocation(location);

    }
}

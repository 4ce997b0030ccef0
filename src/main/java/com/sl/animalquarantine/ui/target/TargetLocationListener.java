/*
 * Passes each location update straight to AddTargetActivity.updateLocation and keeps no state of
 * its own.
 */
package com.sl.animalquarantine.ui.target;

import android.location.Location;

import com.sl.animalquarantine.util.LocationHelper;

// 定位完成回调
class TargetLocationListener extends LocationHelper.LocationCallback {

    final AddTargetActivity activity;

    TargetLocationListener(AddTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(final Location location) {
        activity.updateLocation(location);
    }
}

package com.sl.animalquarantine.ui.declare;

import com.sl.animalquarantine.util.LocationUtil;

/**
 * Writes each received longitude and latitude onto the activity's longitude and latitude fields,
 * then stops location.
 */
class ActivityLocationListener implements LocationUtil.LocationCallback {
    final AddDeclareActivity activity;
    ActivityLocationListener(AddDeclareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSuccess(double lat, double lon) {
        activity.longitude = lon;
        activity.latitude = lat;
        LocationUtil.stopLocation();
    }
    /**
     * Status reports are ignored.
     */
    @Override
    public void onLocationFailed(String status, int code) {
    }
}

package com.sl.animalquarantine.ui.declare;

import com.sl.animalquarantine.util.LocationUtil;

/**
 * Writes each received longitude and latitude onto the activity's price and priceValue fields,
 * then stops location.
 */
class ActivityLocationListener implements LocationUtil.LocationCallback {
    final AddDeclareActivity activity;
    ActivityLocationListener(AddDeclareActivity AddDeclareActivity) {
        this.activity = AddDeclareActivity;
    }

    @Override
    public void onLocationSuccess(double lat, double lon) {
        activity.price = lon;
        activity.priceValue = lat;
        LocationUtil.stopLocation();
    }
    /**
     * Status reports are ignored.
     */
    @Override
    public void onLocationFailed(String status, int code) {
    }
}

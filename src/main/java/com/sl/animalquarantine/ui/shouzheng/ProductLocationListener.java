/*
 * Stores each successful fix in ProductBActivity's latitude and longitude, then calls
 * LocationUtil.stopLocation(). A failure is ignored and leaves both fields as they were.
 */
package com.sl.animalquarantine.ui.shouzheng;

import com.sl.animalquarantine.util.LocationUtil;

// 定位完成回调
class ProductLocationListener implements LocationUtil.LocationCallback {

    final ProductBActivity activity;

    ProductLocationListener(ProductBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSuccess(final double lat, final double lng) {
        activity.latitude = lat;
        activity.longitude = lng;
        LocationUtil.stopLocation();
    }

    @Override
    public void onLocationFailed(String errInfo, int code) {

    }
}

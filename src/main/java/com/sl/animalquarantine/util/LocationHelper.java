package com.sl.animalquarantine.util;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import com.sl.animalquarantine.base.MyApplication;

/**
 * The app's location updates; stop() ends any that are running.
 */
public class LocationHelper {

    private static final LocationHelper instance = new LocationHelper();
    private LocationListener listener;

    public static LocationHelper getInstance() {
        return instance;
    }

    public void stop() {
        if (listener != null) {
            LocationManager manager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(listener);
            listener = null;
        }
    }
}

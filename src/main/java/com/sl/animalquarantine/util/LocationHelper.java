/*
 * A single shared LocationHelper reads the last known fix from Android's LocationManager and wraps
 * it as an AMapLocation. stop removes the listener held in the field, if there is one, and clears
 * it.
 */
package com.sl.animalquarantine.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.sl.animalquarantine.base.MyApplication;

/**
 * The app's location updates; stop() ends any that are running.
 */
public class LocationHelper {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final LocationHelper instance = new LocationHelper();
    private LocationListener listener;

    /**
     * A listener of location updates that only needs the new fix.
     */
    public abstract static class LocationCallback implements LocationListener {
    }

    public static LocationHelper getInstance() {
        return instance;
    }

    /**
     * The newest fix any provider knows, or null (also without the location permission).
     */
    public AMapLocation getLocation() {
        LocationManager manager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            // getProviders(true) lists only enabled providers; with none enabled, the loop does
            // nothing and null comes back.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp: a fix taken at time 1000 ms loses to
                // one taken at 5000 ms, whichever provider gave it.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest == null ? null : new AMapLocation(newest);
    }

    public void stop() {
        if (listener != null) {
            LocationManager manager = (LocationManager) MyApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
            // Nulling the field after removal makes a second stop() do nothing.
            manager.removeUpdates(listener);
            listener = null;
        }
    }
}

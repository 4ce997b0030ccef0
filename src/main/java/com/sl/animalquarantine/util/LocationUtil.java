package com.sl.animalquarantine.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * Positions from the device's LocationManager: the last known fix at once, then each new one,
 * until stopLocation().
 */
public class LocationUtil {

    public enum Mode {
        AUTO
    }

    public interface LocationCallback {
        void onLocationReceived(double lon, double lat);

        void onLocationStatus(String status, int code);
    }

    private static LocationManager manager;
    private static LocationListener listener;

    /**
     * AUTO takes the best enabled provider; without the permission or a provider the callback hears
     * why (code 1 = no permission, 2 = no provider).
     */
    public static void startLocation(Context context, Mode mode, LocationCallback callback) {
        stopLocation();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.onLocationStatus("没有定位权限", 1);
            return;
        }
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = manager.getBestProvider(new android.location.Criteria(), true);
        if (provider == null) {
            callback.onLocationStatus("定位服务未开启", 2);
            return;
        }
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationReceived(location.getLongitude(), location.getLatitude());
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationStatus("定位服务已关闭", 2);
            }
        };
        LocationListener current = listener;
        manager.requestLocationUpdates(provider, 0, 0, current, Looper.getMainLooper());
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            current.onLocationChanged(last);
        }
    }

    /**
     * 新增目标's form: each new fix of every enabled provider goes to the callback, until
     * stopLocation().
     */
    public void requestLocation(Context context, LocationHelper.LocationCallback callback) {
        stopLocation();
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        listener = callback;
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 0, 0, callback, Looper.getMainLooper());
        }
    }

    public static void stopLocation() {
        if (manager != null && listener != null) {
            manager.removeUpdates(listener);
        }
        listener = null;
    }
}

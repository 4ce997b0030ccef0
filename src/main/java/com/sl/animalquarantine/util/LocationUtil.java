/*
 * Listens for positions on all enabled providers at once and passes each fix to a callback on the
 * main thread. The LocationManager and the listener are static, so only one listening session
 * exists in the app: startLocation and requestLocation both end the previous session first, and
 * stopLocation ends whichever one is running.
 */
package com.sl.animalquarantine.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * Positions for the screens from Android's LocationManager: startLocation listens on every enabled
 * provider and hands each fix to the callback until stopLocation.
 */
public class LocationUtil {

    /**
     * How a position is sought; AUTO takes it from whichever provider has one.
     */
    public enum Mode {
        AUTO
    }

    /**
     * The one callback of both screens; a position comes latitude first.
     */
    public interface LocationCallback {
        void onLocationSuccess(double lat, double lng);

        void onLocationFailed(String errInfo, int code);
    }

    /**
     * Shared by every caller; the start methods set it, and stopLocation clears listener once it
     * has been removed.
     */
    private static LocationManager manager;
    private static LocationListener listener;

    public static void startLocation(Context context, Mode mode, LocationCallback callback) {
        // Ending the earlier session first keeps an older listener from staying registered after
        // the field, which holds only one, is overwritten.
        stopLocation();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        // Permission and providers are checked before any request; if either is missing, the
        // callback gets the failure once and no listener is registered.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || providers.isEmpty()) {
            callback.onLocationFailed("定位失败，请打开定位权限和定位服务", 12);
            return;
        }
        listener = location -> callback.onLocationSuccess(location.getLatitude(), location.getLongitude());
        for (String provider : providers) {
            // minTime 0 and minDistance 0 ask for every fix each provider produces, so with
            // several providers the callback hears from each in turn; updates arrive on the main
            // looper, so the callback may touch views.
            manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        }
    }

    /**
     * 新增目标's form: each new fix of every enabled provider goes to the callback, until
     * stopLocation().
     */
    public void requestLocation(Context context, LocationHelper.LocationCallback callback) {
        stopLocation();
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // The caller's listener goes into the static field so that stopLocation can remove it.
        listener = callback;
        // With no enabled provider, nothing is registered and the callback never hears anything.
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 0, 0, callback, Looper.getMainLooper());
        }
    }

    public static void stopLocation() {
        if (listener != null) {
            // manager is non-null here, because both start methods set it before they set
            // listener.
            manager.removeUpdates(listener);
            listener = null;
        }
    }
}

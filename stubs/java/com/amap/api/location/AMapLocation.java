// Stand-in for the AMap location SDK's AMapLocation (com.amap.api.location), a device service that is
// not served here: a position (android.location.Location, as in the SDK) with the address text the
// callers read. Without a geocoder the address stays empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }
}

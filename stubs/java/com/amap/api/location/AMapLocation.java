package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the location SDK: a location fix.
 */
public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }
}

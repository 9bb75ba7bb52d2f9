package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the location SDK: a location fix. A failed fix has no position and a non-zero
 * error code.
 */
public class AMapLocation extends Location {

    private final int errorCode;

    public AMapLocation(Location location) {
        super(location);
        errorCode = 0;
    }

    public AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

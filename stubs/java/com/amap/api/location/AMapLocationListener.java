package com.amap.api.location;

/**
 * Stand-in for the location SDK (a device and a location service): hears a location fix.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}

package com.android.chunmian.agent.ui.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.helper.LocationHelper;
import com.android.chunmian.agent.cookie.CookieHelper;

class LocationUpdateListener implements AMapLocationListener {

    final MainActivity activity;

    LocationUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Handles one fix only. The coordinates become text cookies for partnerSearchUrl (30.25
        // becomes "30.25"), and location updates are then stopped.
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();

        CookieHelper.setLocationCookies(ApiUrls.partnerSearchUrl, String.valueOf(latitude), String.valueOf(longitude));

        LocationHelper.stopLocation();
    }
}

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
        // Handles the first good fix only: a failed fix (non-zero error code) is skipped and updates
        // go on. The coordinates become text cookies for partnerSearchUrl (30.25 becomes "30.25"),
        // and location updates are then stopped.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();

        CookieHelper.setLocationCookies(ApiUrls.partnerSearchUrl, String.valueOf(latitude), String.valueOf(longitude));

        LocationHelper.stopLocation();
    }
}

package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the location SDK: once started, hands the device's last known location from
 * Android's LocationManager to the listener every 2 s on the main thread, or a failed fix (error
 * code 1) while there is none or no permission. a(listener) sets the listener, a() starts, c() stops.
 */
public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void a(AMapLocationListener listener) {
        this.listener = listener;
    }

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                Location location = lastKnownLocation();
                listener.onLocationChanged(location != null ? new AMapLocation(location) : new AMapLocation(1));
            }
            if (started) {
                handler.postDelayed(this, 2000);
            }
        }
    };

    public void a() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void c() {
        started = false;
        handler.removeCallbacks(locate);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return best;
    }
}

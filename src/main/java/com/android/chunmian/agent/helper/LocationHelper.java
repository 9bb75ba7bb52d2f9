/*
 * Keeps one static AMap location client, built on first use with the application context.
 * startLocation passes it a listener and triggers it. stopLocation acts only once a client exists.
 */
package com.android.chunmian.agent.helper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.android.chunmian.agent.AppContextHolder;

public class LocationHelper {

    private static AMapLocationClient locationClient = null;
    private static AMapLocationListener locationListener=null;


    /**
     * 停止定位
     *
     */
    public static void stopLocation() {
        // Does nothing before the first startLocation.
        if (locationClient != null) {
            locationClient.c();
        }
    }

    /**
     * 开始定位
     *
     *
     *
     */
    public static void startLocation( AMapLocationListener listener) {
        if (locationClient==null) {
            //初始化定位
        locationClient = new AMapLocationClient(AppContextHolder.appContext);
        }
        // A null listener creates the client but registers and triggers nothing. The client
        // persists, so each later non-null listener goes to the same client.
        if (listener!=null) {
            locationListener=listener;
            //设置定位回调监听
            locationClient.a(locationListener);

            //启动定位
            locationClient.a();
        }
    }
}

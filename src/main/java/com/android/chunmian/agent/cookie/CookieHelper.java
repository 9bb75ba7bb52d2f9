/*
 * Writes device, app and session values as WebView cookies for a URL, so pages loaded there can
 * read them. The URL is first passed through CookieUrlUtils.resolve with cookieDomain. If either
 * the input or the resolved URL is empty, nothing is written. Each value is read from CookieParams
 * at call time, so a login or logout shows up on the next call.
 */
package com.android.chunmian.agent.cookie;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.lorrora.android.toolkit.network.CookieUrlUtils;

public class CookieHelper {

    private static String cookieDomain = "";

    public static void setCookies(String strUrl) {
        if(TextUtils.isEmpty(strUrl)) {
            return;
        }
        String url = CookieUrlUtils.resolve(strUrl, cookieDomain);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setCookie(url, CookieParams.deviceKey + "=" + CookieParams.getClientId());
        manager.setCookie(url, CookieParams.fromAppKey + "=" + CookieParams.getPlatformTag());
        manager.setCookie(url, CookieParams.channelKey + "=" + CookieParams.getChannel());
        manager.setCookie(url, CookieParams.deviceIdKey + "=" + CookieParams.getDeviceId());
        manager.setCookie(url, CookieParams.screenKey + "=" + CookieParams.getScreenSize());
        // The tongdun_sessionid_app cookie is left out while that session id is empty.
        if (!TextUtils.isEmpty(CookieParams.getTongdunSessionId())) {
            manager.setCookie(url, CookieParams.tongdunKey + "=" + CookieParams.getTongdunSessionId());
        }
        manager.setCookie(url, CookieParams.wifiMacKey + "=" + CookieParams.getWifiMac());
        // The broker token cookie is only set while UserSession holds a non-empty token.
        if(CookieParams.isLoggedIn()) {
            manager.setCookie(url, CookieParams.brokerTokenKey + "=" + CookieParams.getToken());
        }
        manager.setCookie(url, CookieParams.versionKey + "=" + CookieParams.getVersionName());
    }

    public static void setLocationCookies(String strUrl, String latitude, String longitude) {
        // Writes the common cookies first, then repeats the URL checks and adds latitude and
        // longitude exactly as given.
        setCookies(strUrl);
        if(TextUtils.isEmpty(strUrl)) {
            return;
        }
        String url = CookieUrlUtils.resolve(strUrl, cookieDomain);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setCookie(url, "latitude=" + latitude);
        manager.setCookie(url, "longitude=" + longitude);
    }

}

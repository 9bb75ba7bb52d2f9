/*
 * Central source of cookie names and the values paired with them, read by CookieHelper each time
 * it writes cookies. Most getters query the app context, DeviceInfo or UserSession on every call,
 * so AppContextHolder.appContext must be set before their first use. The version, platform tag and
 * app id are fixed literals. The token-based getters all read the same UserSession value, so they
 * change together on login and logout.
 */
package com.android.chunmian.agent.cookie;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.chunmian.agent.AppContextHolder;
import com.android.chunmian.agent.config.AgentConfig;
import com.android.chunmian.agent.helper.UserSession;
import com.lorrora.android.toolkit.util.DeviceInfo;

public class CookieParams {
    public static String deviceKey = "device";
    public static String channelKey = "channel";
    public static String deviceIdKey = "device_id";
    public static String versionKey = "version";
    public static String checkInstallKey = "checkinstall";
    public static String screenKey = "screen";
    public static String tongdunKey = "tongdun_sessionid_app";
    public static String fromAppKey = "fromApp";
    public static String wifiMacKey = "WIFI-MAC";
    public static String versionCodeKey = "version_code";
    public static String authKey = "Authorization";
    public static String brokerTokenKey = "cm_broker_token";

    public static String getChannel() {
        return DeviceInfo.getChannel(AppContextHolder.appContext, "chunmian");
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId(AppContextHolder.appContext);
    }

    public static String getVersionName() {
        // Fixed version string; StartupPresenter sends the same literal in its upgrade and hotfix
        // requests.
        return "1.0.0";
    }

    public static String getClientId() {
        return AgentConfig.platform;
    }

    public static String getPlatformTag() {
        return "CM";
    }

    public static String getScreenSize() {
        DisplayMetrics dm = AppContextHolder.appContext.getResources().getDisplayMetrics();
        // Height comes first: a 1080 by 1920 portrait display gives "1920*1080".
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    public static String getTongdunSessionId() {
        return AgentConfig.blackBox;
    }

    public static String getWifiMac() {
        return DeviceInfo.getWifiMac(AppContextHolder.appContext);
    }

    public static String getAuthHeader() {
        // Prefixes the stored token with "Bearer " so it can be used as an Authorization header
        // value.
        return "Bearer " + UserSession.getToken(AppContextHolder.appContext);
    }

    public static boolean isLoggedIn() {
        // Logged in means UserSession holds a non-empty token; CookieHelper uses this to decide
        // whether to send the broker token cookie.
        return !TextUtils.isEmpty(UserSession.getToken(AppContextHolder.appContext));
    }

    public static String getToken() {
        return UserSession.getToken(AppContextHolder.appContext);
    }

    public static String getAppId() {
        return "1000";
    }
}

/*
 * Copies each outgoing request and asks NetworkHelper.addHeader to add client identification
 * headers: app version, client and device ids, channel, platform tag, screen size, Wi-Fi MAC and
 * app id. The values are read from CookieParams on every call, so a change there applies to the
 * next request. Two headers are conditional, and the response is passed back with its own body.
 */
package com.android.chunmian.agent.interceptor;

import android.text.TextUtils;

import com.android.chunmian.agent.cookie.CookieParams;
import com.lorrora.android.toolkit.network.NetworkHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Adds the client information headers to every request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        NetworkHelper.addHeader(builder, CookieParams.versionKey, CookieParams.getVersionName());
        NetworkHelper.addHeader(builder, CookieParams.deviceKey, CookieParams.getClientId());
        NetworkHelper.addHeader(builder, CookieParams.deviceIdKey, CookieParams.getDeviceId());
        NetworkHelper.addHeader(builder, CookieParams.channelKey, CookieParams.getChannel());
        NetworkHelper.addHeader(builder, CookieParams.fromAppKey, CookieParams.getPlatformTag());
        NetworkHelper.addHeader(builder, CookieParams.screenKey, CookieParams.getScreenSize());
        // The session-id header is sent only when the id is non-empty; TextUtils.isEmpty treats
        // null the same way.
        if (!TextUtils.isEmpty(CookieParams.getTongdunSessionId()))
            NetworkHelper.addHeader(builder, CookieParams.tongdunKey, CookieParams.getTongdunSessionId());
        NetworkHelper.addHeader(builder, CookieParams.wifiMacKey, CookieParams.getWifiMac());

        NetworkHelper.addHeader(builder, CookieParams.versionCodeKey, CookieParams.getAppId());

        // The auth header is attached only while CookieParams reports a logged-in user.
        if (CookieParams.isLoggedIn()) {
            NetworkHelper.addHeader(builder, CookieParams.authKey, CookieParams.getAuthHeader());
        }

        Response originalResponse = chain.proceed(builder.build());
        ResponseBody responseBody = originalResponse.body();
        // Rebuilds the response around its own body, so callers receive the same content the
        // server sent.
        return originalResponse.newBuilder().body(responseBody).build();
    }
}

/*
 * Shared state and helpers for API entry points: a process-wide ext model, the gateway URL, and
 * the activity and request code that subclasses set. buildExtModel overwrites the shared model in
 * place, so later encodes read the newest device details. buildUrl flattens a parameter bundle
 * into a query string.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipayzhima.apmobilesecuritysdk.face.f;

public abstract class BaseApi {
    /**
     * buildExtModel mutates this same object rather than replacing it.
     */
    public static BaseExtModel extModel = new BaseExtModel();
    public static String gatewayUrl = "https://zmopenapi.zmxy.com.cn/zmsdk.htm";
    protected Activity activity;
    protected int requestCode;

    // Turns "base_url" plus the remaining non-empty entries into a query URL; removes "base_url" from the bundle.
    public static String buildUrl(Bundle sp) {
        StringBuilder sb = new StringBuilder();
        boolean flag = false;
        if (sp != null) {
            if (sp.containsKey("base_url")) {
                sb.append(sp.get("base_url")).append("?");
                // Removing it keeps base_url out of the query pairs; note that the caller's bundle
                // is changed.
                sp.remove("base_url");
                if (sp != null) {
                    for (String key : sp.keySet()) {
                        String value = sp.getString(key);
                        if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                            if (flag) {
                                sb.append("&");
                            } else {
                                flag = true;
                            }
                            sb.append(key).append("=").append(value);
                        }
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Fields of mdr map as c to apdid, b to apdidToken, d to clientKey and a to umidToken. The
     * version and build match CreditApp.VERSION and BUILD.
     */
    public static BaseExtModel buildExtModel(f mdr, String androidVersion, String sdkVersion, String deviceModel, String screenSize) {
        extModel.device_token = new TokenResult();
        extModel.device_token.apdid = mdr.c;
        extModel.device_token.apdidToken = mdr.b;
        extModel.device_token.clientKey = mdr.d;
        extModel.device_token.umidToken = mdr.a;
        extModel.sdk_version = "1.0";
        extModel.sdk_build = "RELEASE";
        extModel.system_platform = "ANDROID";
        extModel.system_version = androidVersion;
        extModel.system_sdkverion = sdkVersion;
        extModel.device_brand = deviceModel;
        extModel.device_screen = screenSize;
        return extModel;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }
}

/*
 * Starts the authorization page for one request. The constructor packs the caller's app id,
 * params, scene, sign and encoded extra map under the keys AuthenticateCoder.encode reads. launch
 * wraps them with a page title, loading text and the coder's class name into a request. That
 * request goes to the container with request code 8001, the code CreditApp registers the listener
 * under.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.api;

import android.app.Activity;
import android.os.Bundle;

import com.antgroup.zmxy.mobile.android.container.api.n;

import java.util.Map;

import com.android.moblie.zmxy.antgroup.creditsdk.util.Logger;

public class CreditAuthenticate extends BaseApi {
    private Bundle params = new Bundle();
    String url;
    private n listener;

    public CreditAuthenticate(Activity activity, String appId, String scene, String params, String sign, Map<String, String> extMap) {
        this.params.putString("app_id", appId);
        this.params.putString("params", params);
        this.params.putString("scene", scene);
        this.params.putString("sign", sign);
        try {
            // If encoding the map throws, auth_code is left out, and ext_params then gets nothing
            // from the caller.
            this.params.putString("auth_code", com.alipayzhima.jsoncodec.a.a(extMap));
        } catch (Exception e) {
            Logger.getInstance().error("extParams:", "The Exception is:" + e.toString());
        }
        this.activity = activity;
        this.url = gatewayUrl;
        // ContainerListener reads url when it is called back, which is why url is set above.
        this.listener = new ContainerListener(this);
        this.requestCode = 8001;
    }

    public void launch() {
        Logger.getInstance().info("CreditAuthenticate", "ca process");
        Bundle aBundle = new Bundle();
        aBundle.putString("dt", "芝麻信用授权");
        aBundle.putString("loading_tips", "正在加载授权页面...");
        aBundle.putString("coder_name", AuthenticateCoder.class.getName());
        aBundle.putBundle("coder_params", this.params);
        com.antgroup.zmxy.mobile.android.container.api.b authInfoRequest = new com.antgroup.zmxy.mobile.android.container.api.b();
        authInfoRequest.a(aBundle);
        authInfoRequest.a(this.listener);
        com.antgroup.zmxy.mobile.android.container.a.b().a(this.activity, authInfoRequest, getRequestCode());
    }
}

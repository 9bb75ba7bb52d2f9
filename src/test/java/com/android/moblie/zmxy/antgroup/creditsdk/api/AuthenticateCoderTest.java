/*
 * Checks how the credit SDK request bundle is encoded and turned into a gateway URL. encode keeps
 * app_id, adds fixed method and channel values, and merges an optional auth_code JSON object with
 * the SDK version into URL-encoded ext_params. buildUrl takes base_url out of the bundle and
 * appends the remaining non-empty entries as the query.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.api;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AuthenticateCoderTest {

    /**
     * Request bundle as encode receives it; auth_code, when present, is a JSON object string.
     */
    private static Bundle request(String authCode) {
        Bundle in = new Bundle();
        in.putString("app_id", "1000");
        in.putString("params", "p");
        in.putString("sign", "s");
        if (authCode != null) {
            in.putString("auth_code", authCode);
        }
        return in;
    }

    @Test
    public void encodeMergesAuthCodeIntoTheExtParamsOnly() throws Exception {
        // sdk_version is static shared state, so it is set before encoding and appears in every
        // ext_params.
        BaseApi.extModel.sdk_version = "1.0";
        Bundle out = new AuthenticateCoder().encode(request("{\"b\":\"2\"}"));
        assertEquals("1000", out.getString("app_id"));
        assertEquals("zhima.auth.info.authorize", out.getString("method"));
        assertEquals("appsdk", out.getString("channel"));
        assertFalse(out.containsKey("auth_code"));
        // ext_params is URL-encoded JSON; the auth code's keys are merged into it, while auth_code
        // itself is dropped from the bundle.
        JSONObject ext = new JSONObject(URLDecoder.decode(out.getString("ext_params"), "UTF-8"));
        assertEquals("2", ext.getString("b"));
        assertEquals("1.0", ext.getString("sdk_version"));

        JSONObject plain = new JSONObject(URLDecoder.decode(new AuthenticateCoder().encode(request(null)).getString("ext_params"), "UTF-8"));
        assertFalse(plain.has("b"));
        assertEquals("1.0", plain.getString("sdk_version"));
    }

    @Test
    public void buildUrlJoinsTheNonEmptyEntriesBehindTheBaseUrl() {
        Bundle sp = new Bundle();
        sp.putString("base_url", "https://gw.example/openapi.do");
        sp.putString("a", "1");
        sp.putString("empty", "");
        // The empty entry is left out, and base_url is removed from the bundle passed in, so that
        // bundle is changed.
        String url = BaseApi.buildUrl(sp);
        assertEquals("https://gw.example/openapi.do?a=1", url);
        assertFalse(sp.containsKey("base_url"));

        Bundle noBase = new Bundle();
        noBase.putString("a", "1");
        // Without base_url, or with a null bundle, the result is the empty string; an encoded
        // request already carries the gateway base URL.
        assertEquals("", BaseApi.buildUrl(noBase));
        assertEquals("", BaseApi.buildUrl(null));
        assertTrue(BaseApi.buildUrl(new AuthenticateCoder().encode(request(null))).startsWith("https://zmopenapi.zmxy.com.cn/openapi.do?"));
    }
}

/*
 * Builds the parameter bundle for the authorization page from the caller's bundle. encode copies
 * whichever of the four caller fields are present and adds fixed charset, endpoint, method,
 * version, channel and platform values. When BaseApi.extModel is set, encode also combines the
 * shared model's encoded form with the caller's auth_code JSON through mergeJson, and stores the
 * URL-encoded result as ext_params. urlEncode and mergeJson are used only by that last step.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.api;

import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.moblie.zmxy.antgroup.creditsdk.util.Logger;

public class AuthenticateCoder extends ApiBase {
    private Bundle result;

    public AuthenticateCoder() {
        this.baseUrl = "https://zmopenapi.zmxy.com.cn/openapi.do";
        this.method = "zhima.auth.info.authorize";
        this.version = "1.0";
    }

    /**
     * Returns an empty string if encoding throws, and that empty value is then stored as
     * ext_params.
     */
    private String urlEncode(String str) {
        String encode = "";
        try {
            encode = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encode;
    }

    // Copies every key of src into dest; if either side is empty the other one is returned.
    private String mergeJson(String dest, String src) throws JSONException {
        if (TextUtils.isEmpty(dest)) {
            return src;
        }
        String result = src;
        if (TextUtils.isEmpty(result)) {
            result = dest;
        } else {
            // Example: dest {"a":1,"b":2} and src {"b":"x","n":5} give {"a":1,"b":"x","n":"5"}.
            // src wins on shared keys and its values become strings through getString, while dest
            // values keep their types. Malformed JSON throws to encode's catch.
            JSONObject vJsonObj = new JSONObject(dest);
            JSONObject sJsonObj = new JSONObject(src);
            Iterator<String> keys = sJsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                vJsonObj.put(key, sJsonObj.getString(key));
            }
            result = vJsonObj.toString();
        }
        return result;
    }

    @Override
    public Bundle encode(Bundle bvalue) {
        String auth_code = "";
        Logger.getInstance().info("AuthenticateCoder", "encode");
        this.result = new Bundle();
        if (bvalue != null) {
            if (bvalue.getString("app_id") != null) {
                this.result.putString("app_id", bvalue.getString("app_id"));
            }
            if (bvalue.getString("params") != null) {
                this.result.putString("params", bvalue.getString("params"));
            }
            if (bvalue.getString("sign") != null) {
                this.result.putString("sign", bvalue.getString("sign"));
            }
            if (bvalue.getString("scene") != null) {
                this.result.putString("scene", bvalue.getString("scene"));
            }
            // auth_code is not copied as its own entry; it only feeds ext_params.
            if (bvalue.getString("auth_code") != null) {
                auth_code = bvalue.getString("auth_code");
            }
        }
        this.result.putString("charset", "UTF-8");
        this.result.putString("base_url", this.baseUrl);
        this.result.putString("method", this.method);
        this.result.putString("version", this.version);
        this.result.putString("channel", "appsdk");
        this.result.putString("platform", "zmop");
        // extModel is created non-null in BaseApi, so this branch runs unless the field is
        // reassigned to null. Until buildExtModel runs, the model's fields are unset.
        if (BaseApi.extModel != null) {
            try {
                String tExt = com.alipayzhima.jsoncodec.a.a(BaseApi.extModel);
                // tExt is dest, so keys from the caller's auth_code override same-named model
                // keys.
                String ext = mergeJson(tExt, auth_code);
                if (!TextUtils.isEmpty(ext)) {
                    this.result.putString("ext_params", urlEncode(ext));
                }
            } catch (Exception e) {
                Logger.getInstance().info("ZHIMA", "The exception:" + e.toString());
            }
        }
        Logger.getInstance().info("AuthenticateCoder", this.result.toString());
        return this.result;
    }
}

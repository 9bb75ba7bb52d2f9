package com.android.chunmian.agent.interceptor;

import android.text.TextUtils;

import com.android.chunmian.agent.AppContextHolder;
import com.lorrora.android.encrypt.EncryptUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the "json" field of the response (or the whole text when there is none) and decrypts it, keeping the undecrypted text if decryption yields nothing.
 */
public class ResponseDecryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        MediaType mediaType = response.body().contentType();
        String content = response.body().string();
        try {
            JSONObject object = new JSONObject(content);
            content = object.optString("json", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String contentDecrypt = EncryptUtils.decrypt(AppContextHolder.appContext, content);
        if (TextUtils.isEmpty(contentDecrypt)) {
            contentDecrypt = content;
        }

        ResponseBody responseBody = ResponseBody.create(mediaType, contentDecrypt);
        return response.newBuilder().body(responseBody).build();
    }
}

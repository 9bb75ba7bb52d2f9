/*
 * Acts as Retrofit's call factory in front of an OkHttpClient and rewrites each request before
 * that client sees it. Parameters are packed into a JSON object, encrypted with EncryptUtils using
 * the shared app context, and sent as one json parameter. Other methods and POST bodies that are
 * not FormBody pass through unchanged. Either way, the result is handed to the wrapped client's
 * newCall.
 */
package com.android.chunmian.agent.interceptor;

import android.text.TextUtils;

import com.android.chunmian.agent.AppContextHolder;
import com.lorrora.android.encrypt.EncryptUtils;

import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces GET query parameters and POST form fields with a single encrypted "json" parameter
 * that also carries the current time in seconds.
 */
public class RequestEncryptFactory implements Call.Factory {

    private OkHttpClient client;

    private static final CharSequence methodGet = "GET";
    private static final CharSequence methodPost = "POST";


    public RequestEncryptFactory(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Returns a new request only for GET or for a POST with a form body; in every other case the
     * original is returned. Example: GET /list?page=2&size=10 builds a JSON object holding time,
     * page "2" and size "10", which is encrypted and replaces both parameters, giving
     * /list?json=<ciphertext>.
     */
    private Request encryptRequest(Request request) {
        Request newRequest = null;
        String requestMethod = request.method();
        if (TextUtils.equals(requestMethod, methodGet)) {
            HttpUrl url = request.url();
            Set<String> names = url.queryParameterNames();

            JSONObject jsonObject = new JSONObject();
            try {
                // Added before the parameters, so a parameter that is itself named time overwrites
                // this value.
                jsonObject.put("time", System.currentTimeMillis() / 1000);
                for (String key : names) {
                    // queryParameter returns only the first value of a repeated name, while
                    // removeAllQueryParameters below drops every value, so any extra repeats are
                    // lost.
                    jsonObject.put(key, url.queryParameter(key));
                }

            } catch (JSONException e) {
                // If a put fails, the partly filled object is still encrypted and sent.
                e.printStackTrace();
            }

            String encryptedJson = EncryptUtils.encrypt(AppContextHolder.appContext, jsonObject.toString());
            HttpUrl.Builder builder = url.newBuilder();
            for (String key : names) {
                builder.removeAllQueryParameters(key);
            }

            HttpUrl newUrl = builder.addQueryParameter("json", encryptedJson).build();
            newRequest = request.newBuilder().url(newUrl).build();
        }

        if (TextUtils.equals(requestMethod, methodPost)) {
            RequestBody body = request.body();
            // Only FormBody is rewritten; multipart or raw bodies are sent as they are.
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody) body;
                JSONObject jsonObject = new JSONObject();

                int formBodyCount = formBody.size();
                try {
                    jsonObject.put("time", System.currentTimeMillis() / 1000);
                    for (int i = 0; i < formBodyCount; i++) {
                        // A repeated form name overwrites its earlier entry, so the last value
                        // wins.
                        jsonObject.put(formBody.name(i), formBody.value(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String encryptedJson = EncryptUtils.encrypt(AppContextHolder.appContext, jsonObject.toString());
                FormBody newFormBody = new FormBody.Builder().add("json", encryptedJson).build();
                // post() replaces the body and method while keeping the original request's URL and
                // headers.
                newRequest = request.newBuilder().post(newFormBody).build();
            }
        }

        return newRequest != null ? newRequest : request;
    }

    @Override
    public Call newCall(Request request) {
        Request requestEncrypted = encryptRequest(request);
        return client.newCall(requestEncrypted);
    }
}

package com.android.chunmian.agent.cookie;

import com.android.chunmian.agent.interceptor.HeaderInterceptor;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient that both service managers use; every request gets the client headers.
 */
public class HttpClientFactory {

    /**
     * Each call builds a separate client, and the header interceptor runs before every request it
     * sends.
     */
    public static OkHttpClient create() {
        return new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .build();
    }
}

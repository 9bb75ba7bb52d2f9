/*
 * Follows the same initialize-then-getService pattern as ApiServiceManager, but for UserApi and
 * with encrypted traffic. createService adds ResponseDecryptInterceptor to the client when
 * AgentConfig.enableLogging is true. It also installs RequestEncryptFactory as Retrofit's call
 * factory, so requests are encrypted before the client runs and responses are decrypted on the way
 * back.
 */
package com.android.chunmian.agent.manager;

import android.content.Context;

import com.android.chunmian.agent.config.AgentConfig;
import com.android.chunmian.agent.interceptor.RequestEncryptFactory;
import com.android.chunmian.agent.interceptor.ResponseDecryptInterceptor;
import com.android.chunmian.agent.api.UserApi;
import com.android.chunmian.agent.cookie.HttpClientFactory;
import com.lorrora.android.toolkit.network.NetworkHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitServiceManager {

    private static boolean initialized = false;
    private static RetrofitServiceManager instance;
    private static String baseUrl;

    private UserApi service;

    synchronized public static RetrofitServiceManager getInstance() {
        checkInitialized();
        if (instance == null) {
            instance = new RetrofitServiceManager();
        }
        return instance;
    }

    /**
     * Throws IllegalArgumentException on a null context; otherwise the context is only checked and
     * not stored.
     */
    synchronized public static void initialize(Context context, String baseUrlParam) {
        if (context == null) {
            throw new IllegalArgumentException("Invalid context argument");
        }

        baseUrl = baseUrlParam;
        markInitialized();
        getInstance();
    }

    static void markInitialized() {
        initialized = true;
    }

    public static UserApi getService() {
        return getInstance().createService();
    }

    private static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException(
                    "NativeApiServiceManager::createInstance() needs to be called before NativeApiServiceManager::getInstance()"
            );
        }
    }


    private UserApi createService() {
        if (service == null) {
            OkHttpClient httpClient = HttpClientFactory.create();

            // enableLogging defaults to true, so responses are decrypted by default; when it is
            // false, response bodies reach Retrofit as received.
            if (AgentConfig.enableLogging) {
                httpClient = httpClient.newBuilder().addInterceptor(new ResponseDecryptInterceptor()).build();
            }

            Retrofit.Builder builder = NetworkHelper.newRetrofitBuilder()
                    .client(httpClient)
                    .baseUrl(baseUrl);
            // The factory wraps the same client passed to client() above. In Retrofit, client()
            // and callFactory() both set the call factory, so this later setting is the one used.
            builder.callFactory(new RequestEncryptFactory(httpClient));
            Retrofit retrofit = builder.build();
            service = retrofit.create(UserApi.class);
        }
        return service;
    }

}

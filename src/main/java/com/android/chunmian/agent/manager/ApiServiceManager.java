/*
 * Lazily builds one Retrofit-backed UpgradeApi for the whole app. initialize must run first: it
 * records the base URL, marks the class ready and creates the singleton. Until then, getInstance
 * throws IllegalStateException. The service itself is built on the first getService call from a
 * client made by HttpClientFactory, then reused.
 */
package com.android.chunmian.agent.manager;

import android.content.Context;

import com.android.chunmian.agent.api.UpgradeApi;
import com.android.chunmian.agent.cookie.HttpClientFactory;
import com.lorrora.android.toolkit.network.NetworkHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiServiceManager {

    private static boolean initialized = false;
    private static ApiServiceManager instance;
    private static String baseUrl;

    private UpgradeApi service;

    synchronized public static ApiServiceManager getInstance() {
        checkInitialized();
        if (instance == null) {
            instance = new ApiServiceManager();
        }
        return instance;
    }

    /**
     * Calling this again replaces the stored base URL, but a service that was already built keeps
     * the URL it was created with.
     */
    synchronized public static void initialize(Context context, String baseUrlParam) {
        if (context == null) {
            throw new IllegalArgumentException("Invalid context argument");
        }

        baseUrl = baseUrlParam;
        markInitialized();

        // Creates the instance now; the service is still built lazily.
        getInstance();
    }

    static void markInitialized() {
        initialized = true;
    }

    public static UpgradeApi getService() {
        return getInstance().createService();
    }

    private static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException(
                    "NativeApiServiceManager::createInstance() needs to be called before NativeApiServiceManager::getInstance()"
            );
        }
    }

    private UpgradeApi createService() {
        if (service == null) {
            OkHttpClient httpClient = HttpClientFactory.create();
            Retrofit retrofit = NetworkHelper.newRetrofitBuilder()
                    .client(httpClient)
                    .baseUrl(baseUrl)
                    .build();
            service = retrofit.create(UpgradeApi.class);
        }

        return service;
    }
}

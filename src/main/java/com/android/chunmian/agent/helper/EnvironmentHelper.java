/*
 * Keeps the static API base URLs in ApiUrls matched to the chosen server. loadEnvironment restores
 * a saved API base from preferences. applyCurrentEnvironment then picks the shop base by comparing
 * that API base with the production one and rebuilds the partner URLs. saveEnvironment stores a
 * new choice and restarts MainActivity.
 */
package com.android.chunmian.agent.helper;

import android.content.Context;
import android.text.TextUtils;

import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.ui.activity.MainActivity;

/**
 * App切换环境变量的辅助工具
 */
public class EnvironmentHelper {

    public static void applyCurrentEnvironment() {
        if (isProductionEnvironment()) {
            ApiUrls.shopBaseUrl = "https://shop.example/";
        } else {
            ApiUrls.shopBaseUrl = "http://shop-dev.example/";
        }
        ApiUrls.partnerSearchUrl = ApiUrls.shopBaseUrl + "v2/partner/search";
        ApiUrls.partnerContractUrl = ApiUrls.shopBaseUrl + "v2/partner/partner_contract";
    }

    public static void loadEnvironment(Context context) {
        // The switcher saves a whole API base (…/api/v2/ or a custom …/api/v3/), used as it is.
        ApiUrls.apiV2BaseUrl = PrefsHelper.getString(context, "key_environment", ApiUrls.apiV2BaseUrl);
        applyCurrentEnvironment();
    }

    public static void saveEnvironment(Context context, String apiUrl) {
        PrefsHelper.putString(context, "key_environment", apiUrl);
        // The stored URL is not applied to ApiUrls here. It takes effect when loadEnvironment next
        // runs.
        MainActivity.startClearTask(context);
    }

    /**
     * Resets every URL to production. partnerBaseUrl is assigned only here.
     */
    public static void useDefaultEnvironment() {
        ApiUrls.partnerBaseUrl = "https://api.example/";
        ApiUrls.apiV2BaseUrl = ApiUrls.partnerBaseUrl + "api/v2/";
        ApiUrls.shopBaseUrl = "https://shop.example/";
        ApiUrls.partnerSearchUrl = ApiUrls.shopBaseUrl + "v2/partner/search";
        ApiUrls.partnerContractUrl = ApiUrls.shopBaseUrl + "v2/partner/partner_contract";
    }

    public static boolean isProductionEnvironment() {
        // This is an exact string match, so any custom base, even a v3 path on the same host,
        // counts as non-production and gets the dev shop URL.
        return TextUtils.equals(ApiUrls.apiV2BaseUrl, "https://api.example/api/v2/");
    }
}

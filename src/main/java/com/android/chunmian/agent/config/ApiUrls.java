package com.android.chunmian.agent.config;

public class ApiUrls {

    public static String shopBaseUrl = "http://store.example/";
    public static String partnerBaseUrl = "http://agents.example/";
    public static String apiV2BaseUrl = partnerBaseUrl + "api/v2/";

    public static String partnerSearchUrl = shopBaseUrl + "v2/partner/search";
    public static String partnerContractUrl = shopBaseUrl + "v2/partner/partner_contract";
}

/*
 * Plain holder of device and SDK details. BaseApi.buildExtModel fills the shared instance that
 * AuthenticateCoder reads.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.api;

public class BaseExtModel {
    public TokenResult device_token;
    public String sdk_version;
    public String sdk_build;
    public String system_platform;
    public String system_version;
    public String system_sdkverion;
    public String device_brand;
    public String device_screen;
}

/*
 * Holds the four device token strings that BaseApi.buildExtModel copies in.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.api;

public class TokenResult {
    public String umidToken;
    public String apdidToken;
    public String clientKey;
    public String apdid;
}

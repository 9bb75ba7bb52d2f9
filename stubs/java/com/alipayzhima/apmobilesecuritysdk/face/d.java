package com.alipayzhima.apmobilesecuritysdk.face;

/**
 * Stand-in for the credit SDK's device-security module: hears the device token.
 */
public interface d {

    void onResult(f token);
}

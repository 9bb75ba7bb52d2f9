package com.alipayzhima.apmobilesecuritysdk.face;

/**
 * Stand-in for the credit SDK's device-security module: the device token; a umid token, b apdid
 * token, c apdid, d client key.
 */
public class f {

    public String a;
    public String b;
    public String c;
    public String d;
}

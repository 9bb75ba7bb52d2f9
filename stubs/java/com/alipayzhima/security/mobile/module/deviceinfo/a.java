package com.alipayzhima.security.mobile.module.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Stand-in for the credit SDK's device-info module: the facts read from the device.
 */
public class a {

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    /** The OS version. */
    public String j() {
        return Build.VERSION.RELEASE;
    }

    /** The device model. */
    public String i() {
        return Build.MODEL;
    }

    /** The screen size, width*height in pixels. */
    public String e(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}

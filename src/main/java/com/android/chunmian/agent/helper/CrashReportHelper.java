/*
 * Starts Bugly crash reporting tagged with the app channel. It is skipped for debug builds, a null
 * context or an empty app id.
 */
package com.android.chunmian.agent.helper;

import android.content.Context;
import android.text.TextUtils;

import com.lorrora.android.toolkit.util.DeviceInfo;
import com.tencent.bugly.crashreport.CrashReport;

public class CrashReportHelper {

    public static void init(final Context appContext, final String appid, boolean isDebug) {
        if (isDebug || appContext == null || TextUtils.isEmpty(appid)) return;

        String channel = DeviceInfo.getChannel(appContext, "chunmian");

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        strategy.setAppChannel(channel);
        // isDebug is always false at this point because of the early return above.
        CrashReport.initCrashReport(appContext, appid, isDebug, strategy);
    }
}

/*
 * Global static settings read across the app. blackBox stays empty until initBlackBox runs, and
 * initBlackBox needs AppContextHolder.appContext to be set first, as AgentApplicationLike
 * arranges.
 */
package com.android.chunmian.agent.config;

import cn.fraudmetrix.android.FMAgent;

import com.android.chunmian.agent.AppContextHolder;

public class AgentConfig {

    public static boolean debugMode = false;
    public static boolean enableLogging = true;

    public static String platform = "Android";
    public static String appVersion = "1.0.0";
    public static String osType = "android";

    public static String blackBox = "";

    public static String getBlankValue() {
        return "";
    }

    public static void initBlackBox() {
        blackBox = FMAgent.onEvent(AppContextHolder.appContext);
    }
}

package com.lorrora.android.toolkit.common;

/**
 * Stand-in for the maker's toolkit library (not served by any registry): its global settings.
 */
public class ToolkitConfig {

    public static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}

package com.lorrora.android.toolkit.util;

import android.util.Log;

/**
 * Stand-in for the maker's toolkit library: debug logging.
 */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}

package com.lorrora.android.tinkerhelper.util;

import android.content.Context;

/**
 * Stand-in for the maker's Tinker helper library.
 */
public class TinkerUtils {

    public static String getPatchResultAction(Context context) {
        return context.getPackageName() + ".PATCH_RESULT";
    }
}

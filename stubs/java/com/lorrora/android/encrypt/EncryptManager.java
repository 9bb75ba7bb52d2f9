package com.lorrora.android.encrypt;

import android.content.Context;

/**
 * Stand-in for the maker's encryption library (not served by any registry): chooses the key,
 * the test key outside production.
 */
public class EncryptManager {

    static boolean testKey = true;

    public static void init(Context context, boolean debug) {
        testKey = debug;
    }
}

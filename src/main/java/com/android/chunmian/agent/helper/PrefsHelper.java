/*
 * Static wrappers over one private SharedPreferences file named "sp", shared by the session and
 * environment code. Writes use apply, so they return before reaching disk, while reads in the same
 * process see the new value at once.
 */
package com.android.chunmian.agent.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Removing a key that is absent leaves the file unchanged.
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void putString(Context context, String key, String val) {
        SharedPreferences sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, val);
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean val) {
        SharedPreferences sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public static String getString(Context context, String key, String defaultVal) {
        SharedPreferences sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        // Returns defaultVal when the key is missing. A key stored with another type throws
        // ClassCastException.
        return sp.getString(key, defaultVal);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultVal) {
        SharedPreferences sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        // A missing key gives defaultVal, so isVerified reads false until a value is saved.
        return sp.getBoolean(key, defaultVal);
    }

}

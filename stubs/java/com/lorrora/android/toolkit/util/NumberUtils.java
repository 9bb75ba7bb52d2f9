package com.lorrora.android.toolkit.util;

/**
 * Stand-in for the maker's toolkit library: lenient number parsing.
 */
public class NumberUtils {

    /**
     * Null or non-numeric text gives 0.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

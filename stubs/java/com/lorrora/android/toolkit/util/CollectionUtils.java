package com.lorrora.android.toolkit.util;

import java.util.Collection;

/**
 * Stand-in for the maker's toolkit library.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}

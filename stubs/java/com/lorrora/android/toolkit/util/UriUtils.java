package com.lorrora.android.toolkit.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Stand-in for the maker's toolkit library: a link as a Uri, or null when it is no link (no
 * scheme).
 */
public class UriUtils {

    public static Uri parse(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        Uri uri = Uri.parse(link.trim());
        return TextUtils.isEmpty(uri.getScheme()) ? null : uri;
    }
}

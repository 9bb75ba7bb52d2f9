package com.lorrora.android.toolkit.network;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Stand-in for the maker's network library: the URL that WebView cookies are set for, the given
 * domain or else the page's scheme and host; empty when there is none.
 */
public class CookieUrlUtils {

    public static String resolve(String url, String domain) {
        Uri uri = Uri.parse(url);
        String scheme = TextUtils.isEmpty(uri.getScheme()) ? "http" : uri.getScheme();
        String host = TextUtils.isEmpty(domain) ? uri.getHost() : domain;
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        String port = (TextUtils.isEmpty(domain) && uri.getPort() != -1) ? ":" + uri.getPort() : "";
        return scheme + "://" + host + port + "/";
    }
}

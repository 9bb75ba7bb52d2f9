package com.lorrora.android.alidns;

import android.webkit.WebViewClient;

/**
 * Stand-in for the maker's HTTP-DNS library: the WebViewClient whose a() tells whether page
 * requests go through the DNS service. The stand-in has none, so requests load as usual.
 */
public class b extends WebViewClient {

    protected boolean a() {
        return false;
    }
}

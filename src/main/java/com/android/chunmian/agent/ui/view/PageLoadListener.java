/*
 * Callback interface for page start and page finish events, given the URL and, on start, the
 * favicon bitmap.
 */
package com.android.chunmian.agent.ui.view;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface PageLoadListener {

    void onPageStarted(WebView webView, String url, Bitmap favicon);


    void onPageFinished(WebView webView, String url);

}

/*
 * Forwards page progress and titles from the web engine to the owning CustomWebView. Once a page
 * reaches full progress, it also unblocks network images in that view's settings.
 */
package com.android.chunmian.agent.ui.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class CustomWebChromeClient extends WebChromeClient {

    final CustomWebView webView;

    CustomWebChromeClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants a fixed 5 MiB (5 × 1024 × 1024 bytes) database quota whatever size is requested.
        quotaUpdater.updateQuota(5242880); // 单位是字节
    }

    @SuppressLint("NewApi")
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if(this.webView.stateListener != null) {
            this.webView.stateListener.onProgressChanged(webView, newProgress);
        }
        // The ready flag makes this one-shot: it is cleared after images are unblocked, so later
        // 100% reports do nothing until ready is set again.
        if(newProgress >= 100 && this.webView.ready && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.webView.settings.setBlockNetworkImage(false); //当页面加载到100%的时候，图片自动开始加载
            this.webView.ready = false;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.webView.setTitle(title);
    }
}

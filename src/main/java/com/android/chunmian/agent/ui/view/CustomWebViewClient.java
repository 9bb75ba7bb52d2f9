/*
 * Hooks page navigation for a CustomWebView. On start it sets cookies for the URL, shows the
 * hosting BaseActivity's loading indicator and notifies the page listener. On finish it hides the
 * indicator, records the URL, notifies the listener and may clear history. Every URL the page
 * tries to open is passed to LinkRouter rather than loaded in place.
 */
package com.android.chunmian.agent.ui.view;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.cookie.CookieHelper;
import com.android.chunmian.agent.helper.LinkRouter;

class CustomWebViewClient extends com.lorrora.android.alidns.b {
    final CustomWebView webView;

    CustomWebViewClient(CustomWebView webView) {
        this.webView = webView;
    }


    @Override
    public void onPageFinished(WebView webview, String url) {
        if(webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).hideLoading();
        }
        // The URL is recorded before the listener runs, so the listener and the history check
        // below both see the finished page.
        webView.currentUrl = url;

        super.onPageFinished(webview, url);
        if(webView.pageListener != null) {
            webView.pageListener.onPageFinished(webview, url);
        }

        // History is cleared only when the finished URL is exactly the partner contract URL
        // followed by "#/".
        if(TextUtils.equals(webView.currentUrl, ApiUrls.partnerContractUrl + "#/")) {
            webView.clearHistory();
        }
    }


    @Override
    public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        super.onPageStarted(webview, url, bitmap);
        CookieHelper.setCookies(url);
        if(webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).showLoading();
        }
        if(webView.pageListener != null) {
            webView.pageListener.onPageStarted(webview, url, bitmap);
        }
    }


    @Override
    protected boolean a() {
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Deprecated
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The parameter shadows the field here, so the context comes from the WebView passed in.
        // LinkRouter's boolean is returned as is, and true tells the WebView not to load the URL
        // itself.
        return LinkRouter.openLinkWithOptions(webView.getContext(), url, -1, true);
    }
}

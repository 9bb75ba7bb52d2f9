/*
 * Runnable that makes the web activity's bound WebView run JavaScript clearing the page's
 * _vm.localStorage.
 */
package com.android.chunmian.agent.ui.activity;

class ResultRunnable implements Runnable {

    final WebViewResultCallback callback;

    ResultRunnable(WebViewResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.webview.loadUrl("javascript:_vm.localStorage.clear()");
    }
}

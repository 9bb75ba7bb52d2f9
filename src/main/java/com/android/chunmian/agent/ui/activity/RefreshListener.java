/*
 * Swipe-to-refresh handler for the main screen. It marks the refresh as pull-driven on the
 * activity, then reloads the current web page.
 */
package com.android.chunmian.agent.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MainActivity activity;

    RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pullRefreshing = true;
        activity.webView.getWebView().reload();
    }
}

/*
 * Presenter for WebViewActivity whose only job is to read the page address from the web_url extra
 * of the given intent; a missing extra yields null.
 */
package com.android.chunmian.agent.presenter;

import android.content.Intent;

import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.ui.activity.WebViewActivity;

public class WebViewPresenter implements BasePresenter {

    private WebViewActivity activity;
    public WebViewPresenter(WebViewActivity activity) {
        this.activity = activity;
    }

    public String getWebUrl(Intent intent) {
        return intent.getStringExtra("web_url");
    }
}

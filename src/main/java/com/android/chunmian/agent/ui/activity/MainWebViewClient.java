/*
 * WebViewClient for MainActivity that drives the activity's loading indicator and pull-to-refresh
 * state from page events and sends link taps through LinkRouter. onPageStarted sets cookies for
 * the URL and shows loading unless a pull refresh is running. onPageFinished clears that flag,
 * stops the refresh spinner, enables dialogs and hides loading.
 */
package com.android.chunmian.agent.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.helper.LinkRouter;
import com.android.chunmian.agent.cookie.CookieHelper;
import com.lorrora.android.toolkit.util.UriUtils;

class MainWebViewClient extends WebViewClient {
	final MainActivity mainActivity;

	MainWebViewClient(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);

		// Clearing pullRefreshing here lets the next onPageStarted show the loading indicator
		// again.
		mainActivity.pullRefreshing = false;

		if (mainActivity.srlRefresh.isRefreshing()) {
			mainActivity.srlRefresh.setRefreshing(false);
		}

		mainActivity.dialogEnabled = true;
		mainActivity.hideLoading();
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
		CookieHelper.setCookies(url);

		super.onPageStarted(webView, url, bitmap);

		// While pullRefreshing is set, a page start does not show the loading indicator.
		if (!mainActivity.pullRefreshing) {
			mainActivity.showLoading();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// LinkRouter gets the first chance at the URL. If it does not handle a non-empty URL, the
		// partner search path stays in this WebView (return false), and any other URL is opened
		// with LinkRouter.openLink and reported as handled.
		boolean handled = LinkRouter.openLinkWithOptions(mainActivity, url, -1, true);

		if (!handled && !TextUtils.isEmpty(url)) {
			if (url.contains(UriUtils.parse(ApiUrls.partnerSearchUrl).getPath())) {
				return false;
			}

			LinkRouter.openLink(mainActivity, url);
			handled = true;
		}

		return handled;
	}
}

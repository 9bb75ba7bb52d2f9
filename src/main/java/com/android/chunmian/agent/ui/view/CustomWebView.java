/*
 * Layout that wraps a WebView, with an optional title bar, set up for JavaScript, DOM storage,
 * databases and app cache. Both constructors settle showTitleBar first and then call initViews,
 * which inflates one of two layouts, finds the WebView and installs this view's own chrome and
 * view clients. loadUrl restyles the title bar from the URL path before loading. The close and
 * back methods act only on an Activity host other than MainActivity.
 */
package com.android.chunmian.agent.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.ui.activity.MainActivity;
import com.lorrora.android.toolkit.util.UriUtils;

public class CustomWebView extends RelativeLayout {
	protected TextView titleView;
	private View titleBar;
	private ImageView backIcon;
	protected LayoutInflater inflater;
	protected WebSettings settings;

	protected WebView webView;

	protected boolean ready = false;
	protected TitleListener titleListener;
	protected boolean showTitleBar = true;

	protected String currentUrl = null;
	PageLoadListener pageListener;
	ProgressListener stateListener;

	public CustomWebView(Context context, boolean showTitle) {
		super(context);

		this.showTitleBar = showTitle;

		initViews();
	}

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomWebView);
		int N = array.getIndexCount();
		// Only the title bar flag is read; it defaults to true when absent.
		for(int i = 0; i < N; ++i)
		{
			int attr = array.getIndex(i);
			switch (attr)
			{
				case R.styleable.CustomWebView_cwv_showTitleBar:
					showTitleBar = array.getBoolean(attr, true);
					break;

				default:
					break;
			}
		}
		array.recycle();

		initViews();
	}

	/**
	 * The partner about path gets its own bar color and back icon, with the title hidden. Every
	 * other path gets the default look. Nothing changes when there is no title bar.
	 */
	private void applyStyle(String url) {
		String path = UriUtils.parse(url).getPath();
		if (!showTitleBar) {
			return;
		}

		if (TextUtils.equals("/v2/partner/partner_about/", path)) {
			titleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_about));
			titleView.setVisibility(View.GONE);
			backIcon.setImageResource(R.drawable.icon_back_about);
		} else {
			titleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_default));
			titleView.setVisibility(View.VISIBLE);
			titleView.setTextColor(0xff333333);
			backIcon.setImageResource(R.drawable.icon_back_default);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	protected void initViews() {
		inflater = LayoutInflater.from(getContext());
		// With a title bar, its views are found and given the same default look that applyStyle
		// uses. Without one, titleView, titleBar and backIcon stay null, which is why setTitle
		// checks titleView.
		if (showTitleBar) {
			inflater.inflate(R.layout.layout_webview_title, this);
			titleView = findViewById(R.id.webview_title);
			titleBar = findViewById(R.id.main_title_bar);
			backIcon = findViewById(R.id.btn_back);
			titleBar.setBackgroundColor(getResources().getColor(R.color.title_bar_default));
			titleView.setVisibility(View.VISIBLE);
			titleView.setTextColor(0xff333333);
			backIcon.setImageResource(R.drawable.icon_back_default);
			backIcon = findViewById(R.id.btn_back);
		} else {
			inflater.inflate(R.layout.layout_webview, this);
		}

		// Looked up in the inflated content: in a layout this view may carry the id webview itself.
		webView = getChildAt(0).findViewById(R.id.webview);
		// Removes the searchBoxJavaBridge_ JavaScript interface that older platform WebViews
		// register by default.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");

		ready = false;
		settings = webView.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setDatabaseEnabled(true);
		// Databases live in the app-private "database" directory, and the app cache is capped at 8
		// * 1024 * 1024 = 8,388,608 bytes.
		String dbPath = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		settings.setAppCacheMaxSize(8 * 1024 * 1024);
		settings.setDatabasePath(dbPath);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setJavaScriptEnabled(true);
		// Mixed content mode exists only from Lollipop on. Compatibility mode lets some http
		// content load on https pages.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			settings.setBlockNetworkImage(false);
		}

		// setWebViewClient can later replace the view client installed here.
		webView.setWebChromeClient(new CustomWebChromeClient(this));
		webView.setWebViewClient(new CustomWebViewClient(this));
	}

	public void setWebViewClient(WebViewClient webviewClient) {
		webView.setWebViewClient(webviewClient);
	}

	public void setPageListener(PageLoadListener listener) {
		this.pageListener = listener;
	}

	public void setStateListener(ProgressListener listener) {
		this.stateListener = listener;
	}

	public void loadUrl(String url) {
		applyStyle(url);

		webView.loadUrl(url);
	}

	/**
	 * Runs a "javascript:" URL on the page that is shown.
	 */
	public void loadJavascript(String js) {
		webView.loadUrl(js);
	}

	public void clearHistory() {
		webView.clearHistory();
	}

	/**
	 * Updates the shown title only when there is a title bar, but notifies titleListener whenever
	 * one is set.
	 */
	public void setTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}

		if (titleListener != null) {
			titleListener.onTitleReceived(title);
		}
	}

	public WebView getWebView() {
		return webView;
	}

	/**
	 * Inside MainActivity or a non-Activity context this does nothing.
	 */
	public void clickClose() {
		if (getContext() instanceof Activity && !(getContext() instanceof MainActivity)) {
			((Activity) getContext()).finish();
		}
	}

	/**
	 * Returns true when the WebView had history and went back. Otherwise it returns false and, for
	 * an Activity host other than MainActivity, calls onBackPressed.
	 */
	public boolean clickGoBack() {
		boolean result = true;
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			result = false;
			if (getContext() instanceof Activity && !(getContext() instanceof MainActivity)) {
				((Activity) getContext()).onBackPressed();
			}
		}
		return result;
	}
}

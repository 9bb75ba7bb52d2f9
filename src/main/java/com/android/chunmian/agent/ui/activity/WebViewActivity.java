/*
 * In-app browser activity. It loads a URL that the presenter takes from the launch intent, shows a
 * progress view while pages load, and decides what back does from a go_root query flag and the
 * first URL. The page and progress callbacks keep currentUrl, isRootPage and the progress view
 * current as the custom web view reports events. It also takes an image-picker result and uploads
 * the first chosen image through the web view. When started again with a new intent, it loads the
 * new URL or reloads the current page.
 */
package com.android.chunmian.agent.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.data.EventTags;
import com.android.chunmian.agent.helper.ImageUploader;
import com.android.chunmian.agent.presenter.WebViewPresenter;
import com.android.chunmian.agent.ui.view.CustomWebView;
import com.android.chunmian.agent.ui.view.PageLoadListener;
import com.android.chunmian.agent.ui.view.ProgressListener;
import com.lzy.imagepicker.bean.ImageItem;
import com.lorrora.android.toolkit.util.CollectionUtils;
import com.lorrora.android.toolkit.util.ToastUtils;
import com.lorrora.android.uitoolkit.notify.center.NotifyCenter;
import com.lorrora.android.uitoolkit.notify.center.ResultListener;
import com.lorrora.android.uitoolkit.view.SimpleProgressView;

import java.util.ArrayList;

public class WebViewActivity extends BaseActivity implements PageLoadListener, ProgressListener {

    @BindView(R.id.progress)
    SimpleProgressView progressTextView;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Custom wrapper set as the content view in onCreate. Loads, reloads and history checks go
     * through it, not through the bound webview field.
     */
    private CustomWebView webView;

    private String currentUrl;

    //记录第一次加载的url
    private String initialUrl;

    //标注初始回是否返回有，true 表示不返回上一页
    private boolean isRootPage = true;

    private ResultListener<Object> dataListener = new WebViewResultCallback(this);

    /**
     * A requestCode of -1, or a context that is not an Activity, starts without waiting for a
     * result. An empty url only shows a toast.
     */
    public static void start(Context context, String url, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "跳转链接为空");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(bundle);
            if (requestCode == -1 || !(context instanceof Activity)) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressTextView.setProgress(newProgress);
        // At 100 or above the progress view is made transparent rather than removed, and any lower
        // value shows it again.
        if (newProgress >= 100) {
            progressTextView.setAlpha(0f);
        } else {
            progressTextView.setAlpha(1f);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        currentUrl = url;
    }

    /**
     * Recomputed on every page start: the go_root query value must equal "1", as in onCreate. An
     * empty url gives false.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Uri uri = Uri.parse(url);
        String go_root = uri.getQueryParameter("go_root");
        // Example: a url ending in ?go_root=1 marks a root page, while go_root=0 or no go_root
        // clears the mark.
        isRootPage = !TextUtils.isEmpty(url) && TextUtils.equals(go_root, "1");
    }

    /**
     * Close always closes the browser, whatever its history.
     */
    public void clickClose(View view) {
        finish();
    }

    /**
     * When history exists, a non-root page goes back and a root page finishes. If the first URL
     * was partnerContractUrl, that page is loaded again instead. With no history the activity
     * finishes.
     */
    public void clickGoBack(View view) {
        if (webView.getWebView().canGoBack()) {
            if (!isRootPage && !TextUtils.equals(initialUrl, ApiUrls.partnerContractUrl)) {
                webView.getWebView().goBack();
            } else if (isRootPage && !TextUtils.equals(initialUrl, ApiUrls.partnerContractUrl)) {
                finish();
            } else if (TextUtils.equals(initialUrl, ApiUrls.partnerContractUrl)) {
                webView.loadUrl(ApiUrls.partnerContractUrl);
            }
        } else {
            finish();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createWebPresenter();
    }

    public WebViewPresenter createWebPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with a RESULT_OK result is handled here; other codes and non-OK
        // results are ignored.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (CollectionUtils.isEmpty(images)) {
                    ToastUtils.show(this, "没有数据");
                } else {
                    // Only the first selected image is uploaded, and an empty path shows a retry
                    // toast instead.
                    String path = images.get(0).path;
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.show(this, "数据异常，请重试");
                    } else {
                        ImageUploader.upload(this, webView, path);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new CustomWebView(this, true);
        setContentView(webView);
        webView.setStateListener(this);
        String url = ((WebViewPresenter) presenter).getWebUrl(getIntent());
        // Kept for clickGoBack, which compares it with partnerContractUrl.
        initialUrl = url;
        // With no URL the activity finishes without registering for LOGOUT or loading anything.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            Uri uri = Uri.parse(url);
            isRootPage = TextUtils.equals(uri.getQueryParameter("go_root"), "1");
            NotifyCenter.getInstance().register(EventTags.LOGOUT, dataListener);
            webView.setPageListener(this);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotifyCenter.getInstance().unregister(dataListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key runs the same logic as the on-screen back button, and super is skipped
            // for this key.
            clickGoBack(null);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with a URL loads it. Without one, key_need_reload equal to "1" reloads the
        // current page, and any other value does nothing.
        String url = ((WebViewPresenter) presenter).getWebUrl(intent);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (TextUtils.equals(intent.getStringExtra("key_need_reload"), "1")) {
            webView.getWebView().reload();
        }
    }

}

/*
 * Routes a link string to a handler. openLinkWithOptions parses the link and checks its scheme in
 * order. The app's chunmianbroker scheme goes to dispatchUri, which acts on the host: toast,
 * logout, loading overlay or image picker. tel dials, intent URIs launch intents, other
 * non-network URLs go to the system, and http(s) links open in the in-app WebView unless
 * forceExternal is set. The result is true when some handler took the link.
 */
package com.android.chunmian.agent.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.ui.activity.SelectPicWayActivity;
import com.android.chunmian.agent.ui.activity.WebViewActivity;
import com.lorrora.android.toolkit.common.IntentUtils;
import com.lorrora.android.toolkit.util.ToastUtils;
import com.lorrora.android.toolkit.util.UriUtils;

/**
 * App内部的链接路径路由
 */
public class LinkRouter {

    /**
     * An empty or unknown host does nothing. Actions that need an activity run only when the
     * context is a BaseActivity; other contexts are skipped silently.
     */
    private static void dispatchUri(Context context, Uri uri, String link) {

        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            if (TextUtils.equals(host, "toast")) {
                String text = uri.getQueryParameter("text");
                // getQueryParameter already decodes once, so this decodes a second time. For
                // example, %2520 becomes %20 and then a space.
                text = Uri.decode(text);
                ToastUtils.show(context, text);
            } else if (TextUtils.equals(host, "login")) {
                UserSession.logout(context);
            } else if (TextUtils.equals(host, "addLoading")) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoading();
                }
            } else if (TextUtils.equals(host, "removeLoading")) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideLoading();
                }
            } else if (TextUtils.equals(host, "uploadImage")) {
                if (context instanceof BaseActivity) {
                    // The picker result comes back to this activity under request code 1000.
                    Intent it = new Intent(context, SelectPicWayActivity.class);
                    ((BaseActivity) context).startActivityForResult(it, 1000);
                }
            }
        }
    }

    /**
     * 利用内部浏览器打开链接
     * @return 是否成功处理此链接
     */
    public static boolean openLink(Context context, String link) {
        // Defaults: request code -1, and web links open in the in-app browser.
        return openLinkWithOptions(context, link, -1, false);
    }

    /**
     * 打开链接
     * @param requestCode 请求码
     * @param forceExternal 为true时不在内部浏览器打开网页链接
     * @return 是否成功处理此链接
     */
    public static boolean openLinkWithOptions(Context context, String link, int requestCode, boolean forceExternal) {

        // 拦截内部路径
        Uri uri = null;
        // A null or empty link leaves uri null, which leads to the bad-link toast and a false
        // return.
        if (!TextUtils.isEmpty(link)) {
            uri = UriUtils.parse(link);
        }

        if (uri == null) {
            ToastUtils.show(context, "跳转链接不正确");
        } else {
            String scheme = uri.getScheme();

            // The scheme checks depend on their order: custom schemes are caught before the
            // network-URL test, so tel:123 never reaches the WebView.
            if (TextUtils.equals(scheme, "chunmianbroker")) {
                dispatchUri(context, uri, link);

                return true;
            } else if (TextUtils.equals(scheme, "tel")) {
                IntentUtils.dial(context, link);

                return true;
            } else if (TextUtils.equals(scheme, "intent")) {
                IntentUtils.openIntentUri(context, link);

                return true;
            } else if (!URLUtil.isNetworkUrl(link)) {
                IntentUtils.openWithSystem(context, link);

                return true;
            } else if (!forceExternal) {
                WebViewActivity.start(context, link, requestCode);

                return true;
            }
        }

        // False comes from an unparsable link or a forced-external web link.
        return false;
    }
}

/*
 * Binds the progress view and the layout's WebView into the browser activity's fields and nulls
 * them on unbind. Both lookups are required, and a second unbind throws.
 */
package com.android.chunmian.agent.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chunmian.agent.R;
import com.lorrora.android.uitoolkit.view.SimpleProgressView;

public class WebViewActivity_ViewBinding implements Unbinder {

    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;
        target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressTextView'",
                SimpleProgressView.class);
        target.webview =
                Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the already-cleared check.
        this.target = null;
        target.progressTextView = null;
        target.webview = null;
    }

}

package com.android.chunmian.agent.helper;

import android.content.Context;
import android.net.Uri;

import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.data.UploadImgResultEntity;
import com.android.chunmian.agent.callback.BaseCallback;
import com.android.chunmian.agent.ui.view.CustomWebView;
import com.lorrora.android.toolkit.network.CodeDataMsg;

final class UploadImageCallback extends BaseCallback<UploadImgResultEntity> {
    final CustomWebView webView;
    final BaseActivity activity;

    UploadImageCallback(Context context, CustomWebView webView, BaseActivity activity) {
        super(context);
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void onFinish(String msg) {
        // Base handling runs before the overlay is hidden.
        super.onFinish(msg);
        activity.hideLoading();
    }

    @Override
    public void onSuccess(String msg, CodeDataMsg<UploadImgResultEntity> codeDataMsg) {
        UploadImgResultEntity result = codeDataMsg.getData();
        // With no data, the page is not called.
        if (result != null) {
            String js = "javascript:_vm.uploadImage(\"" + escapeJs(result.getFile_name())
                    + "\",\"" + escapeJs(result.getFile_path())
                    + "\",\"" + result.getFile_size()
                    + "\",\"" + Uri.encode(result.getUrl()) + "\")";
            webView.loadJavascript(js);
        }
    }

    private static String escapeJs(String value) {
        // valueOf turns null into the text "null", so a missing field arrives as "null" rather
        // than empty.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '_' || c == '-' || c == '/') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    public void onFailure(String url, String msg, CodeDataMsg<UploadImgResultEntity> codeDataMsg) {
        super.onFailure(url, msg, codeDataMsg);
    }

    @Override
    public void onError(String url, Throwable throwable) {
        super.onError(url, throwable);
    }
}

/*
 * Handles the response to the SMS-code request made by SmsCodeSender. It hides the loading overlay
 * when the request ends, and on success it notifies the listener and shows a toast. Server error
 * codes below zero go to the listener.
 */
package com.android.chunmian.agent.helper;

import android.content.Context;

import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.callback.BaseCallback;
import com.lorrora.android.toolkit.util.NumberUtils;
import com.lorrora.android.toolkit.network.CodeDataMsg;
import com.lorrora.android.toolkit.util.ToastUtils;

class SmsCodeCallback extends BaseCallback<Object> {
    final SmsCodeSender sender;
    final Context context;
    final SmsCodeListener listener;

    /**
     * SmsCodeSender passes the same context twice: once to BaseCallback and once for toasts and
     * the overlay.
     */
    SmsCodeCallback(SmsCodeSender sender, Context baseContext, SmsCodeListener listener, Context context) {
        super(baseContext);
        this.sender = sender;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onFinish(String msg) {
        // Only a BaseActivity shows an overlay, matching the showLoading check in SmsCodeSender.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }

    @Override
    public void onSuccess(String msg, CodeDataMsg<Object> result) {
        if (listener != null) {
            listener.onSuccess();
        }
        ToastUtils.show(context, "发送验证码成功");
    }

    @Override
    public void onFailure(String url, String errorCode, CodeDataMsg<Object> result) {
        // Only negative codes reach the listener: "-1" does, while "500" gets no callback from
        // this method.
        int code = NumberUtils.toInt(errorCode);
        if (code < 0 && listener != null) {
            listener.onFailure(errorCode, result.getMessage());
        }
    }

    @Override
    public void onError(String url, Throwable throwable) {
        // Network errors go to BaseCallback only; the listener is not told.
        super.onError(url, throwable);
    }
}

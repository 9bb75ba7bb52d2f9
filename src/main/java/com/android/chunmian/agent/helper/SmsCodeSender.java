/*
 * Checks a phone number, shows a loading overlay and requests an SMS code through the Retrofit
 * service. The outcome arrives in SmsCodeCallback.
 */
package com.android.chunmian.agent.helper;

import android.content.Context;
import android.text.TextUtils;

import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.manager.RetrofitServiceManager;
import com.android.chunmian.agent.ui.activity.CodeLoginActivity;
import com.lorrora.android.toolkit.util.ToastUtils;

public class SmsCodeSender {
    public void sendSmsCode(Context context, String phone, SmsCodeListener listener) {
        if (context == null) {
            return;
        }

        // Only the length is checked, so any 11 characters pass, digits or not. Without a
        // listener, the error is shown as a toast.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            if (listener != null) {
                listener.onFailure(null, "请输入正确的手机号");
            } else {
                ToastUtils.show(context, "请输入正确的手机号");
            }

            return;
        }

        // Clears a previous login error on the login screen before a new attempt.
        if (context instanceof CodeLoginActivity) {
            ((CodeLoginActivity) context).clearLoginError();
        }

        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading();
        }
        // enqueue returns at once. The overlay is hidden later, in the callback's onFinish.
        RetrofitServiceManager.getService().sendSmsCode(phone).enqueue(new SmsCodeCallback(this, context, listener, context));
    }
}

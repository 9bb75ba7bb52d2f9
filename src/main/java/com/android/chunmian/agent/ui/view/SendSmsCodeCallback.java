/*
 * Relays the SMS send result to the view's input callback. On success it also starts the countdown
 * and disables further sends until CountdownHandler's reset message sets enabled back to true.
 */
package com.android.chunmian.agent.ui.view;

import com.android.chunmian.agent.helper.SmsCodeListener;

class SendSmsCodeCallback extends SmsCodeListener {
    final SendSmsCodeView view;

    SendSmsCodeCallback(SendSmsCodeView view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        if(view.inputCallback != null) {
            view.inputCallback.onSuccess();
        }
        view.startCountdown();
        view.enabled = false;
    }

    @Override
    public void onFailure(String code, String msg) {
        if(view.inputCallback != null) {
            view.inputCallback.onFailure(code, msg);
        }
    }
}

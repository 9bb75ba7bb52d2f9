/*
 * SMS-code callback for the login screen. Success does nothing, and a failure shows the reported
 * error message in the login error text view.
 */
package com.android.chunmian.agent.ui.activity;

import com.android.chunmian.agent.helper.SmsCodeListener;

class LoginErrorListener extends SmsCodeListener {

    final CodeLoginActivity activity;

    LoginErrorListener(CodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        activity.tvLoginError.setText(errorMsg);
    }
}

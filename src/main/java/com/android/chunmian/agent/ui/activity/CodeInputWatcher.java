/*
 * Watches the verification-code field and keeps the login button in step with both inputs: enabled
 * with the main color only when the code and phone lengths match, otherwise disabled with a fixed
 * color.
 */
package com.android.chunmian.agent.ui.activity;

import android.text.Editable;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.helper.SimpleTextWatcher;

class CodeInputWatcher extends SimpleTextWatcher {

    final CodeLoginActivity activity;

    CodeInputWatcher(CodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Lengths must be exact: a 6-character code with an 11-character phone enables login,
        // while a 5- or 7-character code, or a 10-character phone, disables it.
        if (s.toString().length() == 6 && activity.etPhoneLogin.getText().toString().length() == 11) {
            activity.btnLogin.setEnabled(true);
            activity.btnLogin.setTextColor(activity.getResources().getColor(R.color.main_color));
        } else {
            activity.btnLogin.setEnabled(false);
            activity.btnLogin.setTextColor(0xffd4b874);
        }
    }
}

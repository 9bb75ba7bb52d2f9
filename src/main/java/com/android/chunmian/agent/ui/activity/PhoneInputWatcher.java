package com.android.chunmian.agent.ui.activity;

import android.text.Editable;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.helper.SimpleTextWatcher;

class PhoneInputWatcher extends SimpleTextWatcher {

    final CodeLoginActivity activity;

    PhoneInputWatcher(CodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When this field reaches 11 characters, focus moves to etCodeLogin.
        if (s.toString().length() == 11) {
            activity.etCodeLogin.setFocusable(true);
            activity.etCodeLogin.requestFocus();
            activity.etCodeLogin.setFocusableInTouchMode(true);
        }
        // Login is enabled only when this phone field has 11 characters and etCodeLogin has 6. Any
        // other lengths disable it and apply the fixed disabled color.
        if (s.toString().length() == 11 && activity.etCodeLogin.getText().toString().length() == 6) {
            activity.btnLogin.setEnabled(true);
            activity.btnLogin.setTextColor(activity.getResources().getColor(R.color.main_color));
        } else {
            activity.btnLogin.setEnabled(false);
            activity.btnLogin.setTextColor(0xffd4b874);
        }
    }
}

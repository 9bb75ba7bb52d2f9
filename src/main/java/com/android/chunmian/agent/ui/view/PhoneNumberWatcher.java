/*
 * Shows the SendSmsCodeView only while the watched text is exactly eleven characters long, and
 * hides it otherwise.
 */
package com.android.chunmian.agent.ui.view;

import android.text.Editable;
import android.view.View;

import com.android.chunmian.agent.helper.SimpleTextWatcher;

class PhoneNumberWatcher extends SimpleTextWatcher {
    final SendSmsCodeView view;

    PhoneNumberWatcher(SendSmsCodeView view) {
        this.view = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneNumber = s.toString();
        if(phoneNumber.length() == 11) {
            view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
            view.setVisibility(View.INVISIBLE);
        }
    }
}

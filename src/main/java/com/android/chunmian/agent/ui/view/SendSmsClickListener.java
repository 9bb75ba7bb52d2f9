/*
 * On click, reads the phone number from the view's input and requests an SMS code for it. The
 * view's send callback receives the outcome.
 */
package com.android.chunmian.agent.ui.view;

import android.view.View;

import com.android.chunmian.agent.helper.SmsCodeSender;

class SendSmsClickListener implements View.OnClickListener {
    final SendSmsCodeView view;

    SendSmsClickListener(SendSmsCodeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when no input is attached, or while enabled is false, which
        // SendSmsCodeCallback sets after a successful send.
        if(view.phoneInput == null || !view.enabled) {
            return;
        }
        String phoneNum = view.phoneInput.getText().toString();
        SmsCodeSender sender = new SmsCodeSender();
        sender.sendSmsCode(view.getContext(), phoneNum, view.sendCallback);
    }

}

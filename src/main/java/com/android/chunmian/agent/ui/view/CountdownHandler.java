/*
 * Drives the resend countdown of a SendSmsCodeView through its own message queue. Message 0 shows
 * and decrements the remaining seconds once a second, and message 1 restores the resend state.
 */
package com.android.chunmian.agent.ui.view;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final SendSmsCodeView view;

    CountdownHandler(SendSmsCodeView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Once the seconds reach zero the tick stops rescheduling itself and hands over to
                // the reset message.
                if (view.countdownSeconds <= 0) {
                    view.timerHandler.sendEmptyMessage(1);
                    return;
                }
                // Shows the value before decrementing, so a count of 60 displays 60 first and 1
                // last.
                view.setText(view.countdownSeconds-- + "秒");
                view.timerHandler.sendEmptyMessageDelayed(0, 1000);
                break;
            case 1:
                view.setText("重新发送");
                view.setBackgroundColor(0xFFADADAD);
                // Resets the counter to 60 and re-enables the view, so the next send starts a
                // fresh countdown.
                view.countdownSeconds = 60;
                view.enabled = true;
                break;
            default:
                break;
        }
    }
}

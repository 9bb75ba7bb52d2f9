/*
 * Optional SMS result callbacks with empty defaults, so subclasses override only what they need.
 */
package com.android.chunmian.agent.helper;

public abstract class SmsCodeListener {
    public void onSuccess() {
    }

    public void onFailure(String code, String message) {
    }
}

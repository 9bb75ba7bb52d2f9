/*
 * Verification status holder. getAuthorized is true only when authorized equals "1".
 */
package com.android.chunmian.agent.data;

import android.text.TextUtils;

public class UserVerifyEntity {
    // 是否认证(1-已认证)
    private String authorized;

    public boolean getAuthorized() {
        return TextUtils.equals("1", authorized);
    }
}

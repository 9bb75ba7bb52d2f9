/*
 * Wraps an encrypted json string and decrypts it on request with EncryptUtils.
 */
package com.android.chunmian.agent.data;

import android.content.Context;

import com.lorrora.android.encrypt.EncryptUtils;
import com.lorrora.android.toolkit.util.ToastUtils;

public class TotalEncryptEntity {

    //加密的字符串
    private String json;

    //获取解密的字符串
    public String getDecyptString(Context context) {

        String decyptResponse = "";
        // Any exception shows a toast and leaves the result empty, so an empty return may mean a
        // failure.
        try {
            decyptResponse = EncryptUtils.decrypt(context, json);
        } catch (Exception e) {
            ToastUtils.show(context, "出现异常了");
        }

        return decyptResponse;


    }
}

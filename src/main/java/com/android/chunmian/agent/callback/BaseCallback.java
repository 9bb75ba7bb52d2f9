/*
 * Shared CodeDataCallback base that keeps the request's context and turns negative server error
 * codes into a toast of the server's message.
 */
package com.android.chunmian.agent.callback;

import android.content.Context;

import com.lorrora.android.toolkit.util.ToastUtils;
import com.lorrora.android.toolkit.network.CodeDataCallback;
import com.lorrora.android.toolkit.network.CodeDataMsg;
import com.lorrora.android.toolkit.util.NumberUtils;

public abstract class BaseCallback<T> extends CodeDataCallback<T> {

    private Context context;
    public BaseCallback(Context ctx) {
        super(ctx);
        context = ctx;
    }
    @Override
    public void dispatchOtherCode(String rawContent, String errorCode, CodeDataMsg<T> msg) {
        // Only codes that parse to a negative number, such as -1, produce a toast; any other code
        // is dropped here unless a subclass overrides.
        if(NumberUtils.toInt(errorCode) < 0) {
            ToastUtils.show(context, msg.getMessage());
        }
    }
}

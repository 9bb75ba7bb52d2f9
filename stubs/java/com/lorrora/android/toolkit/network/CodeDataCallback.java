package com.lorrora.android.toolkit.network;

import android.content.Context;
import android.text.TextUtils;

import com.lorrora.android.toolkit.util.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for the maker's network library: sorts a CodeDataMsg reply by its code. The success
 * code goes to onSuccess, any other code to dispatchOtherCode and onFailure, a transport failure
 * to onFailure and onError; onFinish always comes last.
 */
public abstract class CodeDataCallback<T> implements Callback<CodeDataMsg<T>> {

    public static final String SUCCESS_CODE = "200";

    protected Context context;

    public CodeDataCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(String rawContent, CodeDataMsg<T> msg);

    public void dispatchOtherCode(String rawContent, String errorCode, CodeDataMsg<T> msg) {
    }

    public void onFailure(String url, String errorCode, CodeDataMsg<T> msg) {
    }

    public void onFailure(String rawContent, Throwable reason) {
        LogUtils.log("CodeDataCallback", rawContent + " failed: " + reason);
    }

    public void onError(String url, Throwable throwable) {
    }

    public void onFinish(String msg) {
    }

    @Override
    public void onResponse(Call<CodeDataMsg<T>> call, Response<CodeDataMsg<T>> response) {
        String url = call.request().url().toString();
        CodeDataMsg<T> msg = response.body();
        if (msg == null) {
            Throwable reason = new IllegalStateException("HTTP " + response.code() + ": no reply");
            onFailure(url, reason);
            onError(url, reason);
        } else if (TextUtils.equals(SUCCESS_CODE, msg.getCode())) {
            onSuccess(url, msg);
        } else {
            dispatchOtherCode(url, msg.getCode(), msg);
            onFailure(url, msg.getCode(), msg);
        }
        onFinish(url);
    }

    @Override
    public void onFailure(Call<CodeDataMsg<T>> call, Throwable t) {
        String url = call.request().url().toString();
        onFailure(url, t);
        onError(url, t);
        onFinish(url);
    }
}

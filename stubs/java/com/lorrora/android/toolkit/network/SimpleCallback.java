package com.lorrora.android.toolkit.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for the maker's network library: a Retrofit callback that hands on the body, or the
 * failure, and then always finishes.
 */
public abstract class SimpleCallback<T> implements Callback<T> {

    public abstract void onSuccess(String rawContent, T t);

    public abstract void onFailure(String rawContent, Throwable reason);

    public abstract void onFinish(String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        String url = call.request().url().toString();
        if (response.isSuccessful()) {
            onSuccess(url, response.body());
        } else {
            onFailure(url, new IllegalStateException("HTTP " + response.code()));
        }
        onFinish(url);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String url = call.request().url().toString();
        onFailure(url, t);
        onFinish(url);
    }
}

/*
 * Callback for the logout request that ignores success, failure and finish alike, so logout is
 * fire-and-forget for UserHomePresenter.
 */
package com.android.chunmian.agent.presenter;

import com.lorrora.android.toolkit.network.SimpleCallback;

class EmptyCallback extends SimpleCallback<Object> {
    final UserHomePresenter presenter;
    EmptyCallback(UserHomePresenter pre) {
        this.presenter = pre;
    }

    @Override
    public void onSuccess(String rawContent, Object o) {

    }

    @Override
    public void onFailure(String rawContent, Throwable reason) {

    }

    @Override
    public void onFinish(String msg) {

    }
}

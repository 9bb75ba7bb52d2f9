/*
 * Click listener for the login button that forwards each click to the activity's goLogin. The
 * debouncing base class filters rapid repeat clicks before doClick is reached.
 */
package com.android.chunmian.agent.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {

    final CodeLoginActivity_ViewBinding binding;

    final CodeLoginActivity activity;

    LoginClickListener(CodeLoginActivity_ViewBinding binding, CodeLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goLogin();
    }
}

/*
 * Presenter for UserHomeActvity that loads the home data as soon as it is built, showing the
 * loading dialog first. It also sends logout with the Authorization value the caller supplies.
 */
package com.android.chunmian.agent.presenter;

import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.manager.RetrofitServiceManager;
import com.android.chunmian.agent.ui.activity.UserHomeActvity;

public class UserHomePresenter implements BasePresenter {

    UserHomeActvity activity;

    public UserHomePresenter(UserHomeActvity activity) {
        this.activity = activity;
        loadUserHome();
    }

    private void loadUserHome() {
        activity.showLoading();
        RetrofitServiceManager.getService().getUserHome().enqueue(new UserHomeCallback(this, activity));
    }

    public void logout(String authorization) {
        // Nothing is done with the reply, because EmptyCallback ignores every outcome.
        RetrofitServiceManager.getService().logout(authorization).enqueue(new EmptyCallback(this));
    }

}

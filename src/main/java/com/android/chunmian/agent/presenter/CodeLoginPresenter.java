/*
 * Checks the mobile number and SMS code typed on the login screen. When both pass, it shows
 * progress and sends the code login request, whose reply LoginCallback handles.
 */
package com.android.chunmian.agent.presenter;

import android.text.TextUtils;

import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.api.UserApi;
import com.android.chunmian.agent.manager.RetrofitServiceManager;
import com.android.chunmian.agent.ui.activity.CodeLoginActivity;

public class CodeLoginPresenter implements BasePresenter {

    CodeLoginActivity activity;

    private UserApi userApi;

    public CodeLoginPresenter(CodeLoginActivity activity) {
        this.activity = activity;
        userApi = RetrofitServiceManager.getService();
    }

    public void login(String mobile, String code) {
        // Only lengths are checked: the mobile needs 11 characters and the code 6. For example, a
        // 10-character mobile stops here. The first failing rule shows its message, and no request
        // is sent.
        if(TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            activity.showLoginError("请输入正确的手机号");
        }
        else if(TextUtils.isEmpty(code) || code.length() != 6){
            activity.showLoginError("请输入正确的验证码");
        }
        else {
            activity.showProgress();
            RetrofitServiceManager.getService().loginByCode(mobile, code).enqueue(new LoginCallback(this, activity));
        }
    }
}

/*
 * Drives identity verification. init() reads the app id, sign, params, user name and id from the
 * starting intent, and startAuth() then launches CreditApp authentication with them.
 * CreditListener passes the returned params and sign to verify(), and VerifyCallback handles the
 * server's reply. init() must run before startAuth(), since the three auth fields are null until
 * then.
 */
package com.android.chunmian.agent.presenter;

import android.content.Intent;

import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.manager.RetrofitServiceManager;
import com.android.chunmian.agent.ui.activity.UserVerifyActivity;
import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.lorrora.android.toolkit.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserVerifyPresenter implements BasePresenter {

    UserVerifyActivity activity;
    /**
     * Passed as the extra-params map to authenticate; it is created empty and nothing here adds to
     * it.
     */
    private Map<String, String> authParams;
    private String appId;
    private String sign;
    private String params;

    private Intent intent;
    public UserVerifyPresenter(UserVerifyActivity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        authParams = new HashMap<>();
    }

    final void verify(String params, String sign) {
        RetrofitServiceManager.getService().checkVerify(params, sign).enqueue(new VerifyCallback(this, activity));
    }

    public void init() {
        // Without an intent the screen closes, leaving the auth fields null.
        if(intent == null) {
            ToastUtils.show(activity, "参数异常");
            activity.finish();
        }
        else {
            appId = intent.getStringExtra("app_id");
            sign = intent.getStringExtra("sign");
            params = intent.getStringExtra("params");

            String userName = intent.getStringExtra("key_user_name");
            String userId = intent.getStringExtra("key_from_id");
            activity.fillUserInfo(userName, userId);
        }
    }

    public void startAuth(CreditApp creditApp) {
        activity.showLoading();
        activity.clearErrorMessage();
        creditApp.authenticate(activity, appId, null, params, sign, authParams, new CreditListener(this));
    }
}

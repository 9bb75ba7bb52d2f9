/*
 * Handles the code login reply. It stores the token and uuid in UserSession, registers push,
 * records the verified flag, then sends the user to either the main screen or identity
 * verification. Server errors with a negative code appear in the login screen's error area instead
 * of a toast. The progress indicator is hidden in onFinish.
 */
package com.android.chunmian.agent.presenter;

import android.content.Context;

import com.android.chunmian.agent.data.UserLoginEntity;
import com.android.chunmian.agent.helper.UserSession;
import com.android.chunmian.agent.helper.xg.XgPushRegistrar;
import com.android.chunmian.agent.callback.BaseCallback;
import com.android.chunmian.agent.ui.activity.MainActivity;
import com.android.chunmian.agent.ui.activity.UserVerifyActivity;
import com.lorrora.android.toolkit.util.ToastUtils;
import com.lorrora.android.toolkit.network.CodeDataMsg;
import com.lorrora.android.toolkit.util.NumberUtils;

class LoginCallback extends BaseCallback<UserLoginEntity> {

    final CodeLoginPresenter presenter;
    LoginCallback(CodeLoginPresenter pre, Context ctx) {
        super(ctx);
        this.presenter = pre;
    }
    @Override
    public void onSuccess(String rawContent, CodeDataMsg<UserLoginEntity> msg) {
        UserLoginEntity data = msg.getData();
        if(data == null) {
            ToastUtils.show(presenter.activity, "登录失败");
            return;
        }

        String token = data.getToken();
        // The token is saved before push registration and navigation, so later reads through
        // UserSession, such as CookieParams.isLoggedIn, already see the new session.
        UserSession.saveToken(presenter.activity, token);

        String uuid = data.getUuid();
        UserSession.saveUuid(presenter.activity, uuid);

        XgPushRegistrar.initPush(presenter.activity);


        boolean verified = data.userVerify();
        UserSession.saveVerified(presenter.activity, verified);
        if(verified){
            MainActivity.start(presenter.activity);
            presenter.activity.finish();
        }
        else {
            // For an unverified user, the server's verify params supply the app id, sign and
            // params, which go to UserVerifyActivity together with the name and id number.
            UserLoginEntity.VerifyParamsBean params = data.getVerifyParams();
            String appId = params.getApp_id();
            String sign = params.getSign();
            String verifyParams = params.getParams();

            String userName = data.getName();
            String userId = data.getIdNumber();
            UserVerifyActivity.start(presenter.activity, userName, userId, appId, sign, verifyParams);
        }

    }

    @Override
    public void dispatchOtherCode(String rawContent, String errorCode, CodeDataMsg<UserLoginEntity> msg) {
        // Replaces BaseCallback's toast with the inline login error; as there, only negative codes
        // are shown.
        if(NumberUtils.toInt(errorCode) < 0) {
            presenter.activity.showLoginError(msg.getMessage());
        }
    }

    @Override
    public void onFailure(String rawContent, Throwable reason) {
        super.onFailure(rawContent, reason);
    }

    @Override
    public void onFinish(String msg) {
        super.onFinish(msg);
        presenter.activity.hideProgress();

    }
}

/*
 * Handles the server's verdict on a completed CreditApp authentication. A negative error code goes
 * to the screen's error area, and an unauthorized result only shows a toast so the user can try
 * again. onFinish hides the loading dialog that startAuth showed, whatever the result.
 */
package com.android.chunmian.agent.presenter;

import android.content.Context;

import com.android.chunmian.agent.data.EventTags;
import com.android.chunmian.agent.data.UserVerifyEntity;
import com.android.chunmian.agent.helper.UserSession;
import com.android.chunmian.agent.callback.BaseCallback;
import com.android.chunmian.agent.ui.activity.MainActivity;
import com.lorrora.android.toolkit.util.ToastUtils;
import com.lorrora.android.toolkit.network.CodeDataMsg;
import com.lorrora.android.toolkit.util.NumberUtils;
import com.lorrora.android.uitoolkit.notify.center.NotifyCenter;

/**
 * On authorization marks the user verified, posts VERIFY_SUCCESS and opens the main screen.
 */
class VerifyCallback extends BaseCallback<UserVerifyEntity> {

    final UserVerifyPresenter presenter;
    VerifyCallback(UserVerifyPresenter pre, Context ctx) {
        super(ctx);
        this.presenter = pre;
    }
    @Override
    public void onSuccess(String rawContent, CodeDataMsg<UserVerifyEntity> msg) {
        UserVerifyEntity data = msg.getData();
        if(data.getAuthorized()) {
            ToastUtils.show(presenter.activity, "认证成功");
            // Posted with no payload, so subscribers receive only the tag.
            NotifyCenter.getInstance().post(EventTags.VERIFY_SUCCESS, null);
            // Overwrites the false value that LoginCallback stored for an unverified user.
            UserSession.saveVerified(presenter.activity, true);
            MainActivity.start(presenter.activity);
            presenter.activity.finish();
        }
        else {
            ToastUtils.show(presenter.activity, "认证失败，请重新尝试");
        }
    }

    @Override
    public void dispatchOtherCode(String rawContent, String errorCode, CodeDataMsg<UserVerifyEntity> msg) {
        // Same negative-code rule as BaseCallback, but the message goes to the inline error, which
        // startAuth clears on the next attempt.
        if(NumberUtils.toInt(errorCode) < 0) {
            presenter.activity.setErrorMessage(msg.getMessage());
        }
    }

    @Override
    public void onFinish(String msg) {
        super.onFinish(msg);
        presenter.activity.hideLoading();
    }
}

/*
 * Receives the outcome of the CreditApp authentication started by UserVerifyPresenter.startAuth.
 * On completion it forwards the bundle's params and sign to the server check, leaving the loading
 * dialog for VerifyCallback to hide. On error or cancel it shows a toast and hides the dialog
 * itself.
 */
package com.android.chunmian.agent.presenter;

import android.os.Bundle;

import com.android.moblie.zmxy.antgroup.creditsdk.app.ICreditListener;
import com.lorrora.android.toolkit.util.ToastUtils;

class CreditListener implements ICreditListener {

    final UserVerifyPresenter presenter;

    CreditListener(UserVerifyPresenter pre) {
        this.presenter = pre;
    }

    @Override
    public void onComplete(Bundle bundle) {

        String params = bundle.getString("params");
        String sign = bundle.getString("sign");

        presenter.verify(params, sign);
    }

    @Override
    public void onError(Bundle bundle) {
        ToastUtils.show(presenter.activity, "认证失败");
        presenter.activity.hideLoading();
    }

    @Override
    public void onCancel() {
        ToastUtils.show(presenter.activity, "认证取消");
        presenter.activity.hideLoading();
    }
}

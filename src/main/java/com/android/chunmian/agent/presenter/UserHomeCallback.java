/*
 * Fills UserHomeActvity from the user home reply, using the real name from the user info and the
 * menu list. Error codes are swallowed by an empty override. onFinish hides the loading dialog
 * that UserHomePresenter showed before the request, whatever the outcome.
 */
package com.android.chunmian.agent.presenter;

import android.content.Context;

import com.android.chunmian.agent.data.UserHomeEntity;
import com.lorrora.android.toolkit.network.CodeDataCallback;
import com.lorrora.android.toolkit.network.CodeDataMsg;

import java.util.List;

class UserHomeCallback extends CodeDataCallback<UserHomeEntity> {

    final UserHomePresenter presenter;

    UserHomeCallback(UserHomePresenter pre, Context ctx) {
        super(ctx);
        this.presenter = pre;
    }
    @Override
    public void onSuccess(String rawContent, CodeDataMsg<UserHomeEntity> msg) {
        UserHomeEntity entity = msg.getData();
        String userName = entity.getUserInfo().getTruename();
        presenter.activity.setUserName(userName);
        List<UserHomeEntity.MenusBean> menus = entity.getMenus();
        presenter.activity.showMenus(menus);
    }

    @Override
    public void dispatchOtherCode(String rawContent, String errorCode, CodeDataMsg<UserHomeEntity> msg) {

    }

    @Override
    public void onFinish(String msg) {
        super.onFinish(msg);
        presenter.activity.hideLoading();
    }
}

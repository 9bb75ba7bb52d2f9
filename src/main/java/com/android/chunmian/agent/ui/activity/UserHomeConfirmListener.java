package com.android.chunmian.agent.ui.activity;

import android.app.Dialog;

import com.android.chunmian.agent.cookie.CookieParams;
import com.android.chunmian.agent.helper.UserSession;
import com.android.chunmian.agent.presenter.UserHomePresenter;
import com.android.chunmian.agent.ui.dialog.DialogActionListener;

/**
 * Confirm action that logs out in two steps: the local session, then the presenter, which tells
 * the server with the Authorization read before the session was cleared.
 */
class UserHomeConfirmListener implements DialogActionListener {
	final UserHomeActvity activity;

	UserHomeConfirmListener(UserHomeActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(Dialog dialog) {
		String authorization = CookieParams.getAuthHeader();
		UserSession.logout(activity);
		((UserHomePresenter) activity.presenter).logout(authorization);
	}
}

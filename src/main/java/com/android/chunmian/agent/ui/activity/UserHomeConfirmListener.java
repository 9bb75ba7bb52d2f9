package com.android.chunmian.agent.ui.activity;

import android.app.Dialog;

import com.android.chunmian.agent.helper.UserSession;
import com.android.chunmian.agent.presenter.UserHomePresenter;
import com.android.chunmian.agent.ui.dialog.DialogActionListener;

/**
 * Confirm action that logs out in two steps: the local session first, then the presenter.
 */
class UserHomeConfirmListener implements DialogActionListener {
	final UserHomeActvity activity;

	UserHomeConfirmListener(UserHomeActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(Dialog dialog) {
		// The session is cleared before the presenter's logout runs.
		UserSession.logout(activity);
		((UserHomePresenter) activity.presenter).logout();
	}
}

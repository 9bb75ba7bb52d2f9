/*
 * Dialog action that calls SelectPicWayActivity.openAppSettings() when the dialog's button is
 * chosen; it opens no camera itself.
 */
package com.android.chunmian.agent.ui.activity;

import android.app.Dialog;

import com.android.chunmian.agent.ui.dialog.DialogActionListener;

class CameraChoiceListener implements DialogActionListener {
	final SelectPicWayActivity activity;

	CameraChoiceListener(SelectPicWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(Dialog dialog) {
		activity.openAppSettings();
	}
}

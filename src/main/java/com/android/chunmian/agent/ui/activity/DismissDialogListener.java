/*
 * Dialog action that closes the dialog it receives through the toolkit's DialogUtils, with
 * UserHomeActvity as the context.
 */
package com.android.chunmian.agent.ui.activity;

import android.app.Dialog;

import com.android.chunmian.agent.ui.dialog.DialogActionListener;
import com.lorrora.android.toolkit.util.DialogUtils;

class DismissDialogListener implements DialogActionListener {
	final UserHomeActvity activity;

	DismissDialogListener(UserHomeActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(Dialog dialog) {
		// A null dialog is ignored, so the action does nothing when there is no dialog to close.
		if (dialog != null) {
			DialogUtils.dismiss(activity, dialog);
		}
	}
}

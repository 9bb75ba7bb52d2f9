package com.android.chunmian.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog that shows the loading layout with its own theme.
 */
public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context, 2131362013);
		setContentView(2130968649);
	}
}

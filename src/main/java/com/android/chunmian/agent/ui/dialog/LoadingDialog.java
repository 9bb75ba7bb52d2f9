/*
 * Dialog that shows the dialog_loading layout under LoadingDialogStyle and adds no behavior of its
 * own.
 */
package com.android.chunmian.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.android.chunmian.agent.R;

public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context, R.style.LoadingDialogStyle);
		setContentView(R.layout.dialog_loading);
	}
}

/*
 * Confirm dialog with a message, a positive button and an optional negative button.
 * ConfirmDialogBuilder fills in its fields and then calls setupButtons. A tap on either button
 * runs that button's listener if one is set, then always dismisses the dialog.
 */
package com.android.chunmian.agent.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.chunmian.agent.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
	Button positiveButton;
	Button negativeButton;
	TextView messageView;

	DialogActionListener positiveListener;
	DialogActionListener negativeListener;
	boolean showNegative;

	ConfirmDialog(Context context) {
		super(context, R.style.ConfirmDialogStyle);
		setContentView(R.layout.dialog_confirm);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The window is widened to the full screen width in pixels.
		params.width = context.getResources().getDisplayMetrics().widthPixels;
		getWindow().setAttributes(params);

		positiveButton = findViewById(R.id.btn_positive);
		negativeButton = findViewById(R.id.btn_negative);
		messageView = findViewById(R.id.tv_message);
	}

	final void setupButtons() {
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);

		// The spliter view is hidden and shown together with the negative button, following
		// showNegative.
		if (!showNegative) {
			negativeButton.setVisibility(View.GONE);
			findViewById(R.id.spliter).setVisibility(View.GONE);
		} else {
			negativeButton.setVisibility(View.VISIBLE);
			findViewById(R.id.spliter).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		// Only the two button ids are handled; a click from any other view falls through the
		// switch and does nothing.
		switch (view.getId()) {
		case R.id.btn_positive:
			if (positiveListener != null) {
				positiveListener.onAction(this);
			}
			dismiss();
			break;

		case R.id.btn_negative:
			if (negativeListener != null) {
				negativeListener.onAction(this);
			}
			dismiss();
			break;
		}
	}
}

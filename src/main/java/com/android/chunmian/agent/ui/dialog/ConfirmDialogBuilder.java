/*
 * Fluent builder for ConfirmDialog. Each with-method stores one value and returns the builder, and
 * build() copies the stored values into a new dialog. withContext must be called before build().
 * Each build() call creates a separate dialog from the values stored at that time.
 */
package com.android.chunmian.agent.ui.dialog;

import android.content.Context;

public class ConfirmDialogBuilder {
	private String positiveText;
	private String negativeText;
	private String message;
	private Context context;
	/**
	 * The negative button is shown unless withShowNegative(false) is called.
	 */
	private boolean showNegative = true;

	private DialogActionListener positiveListener;
	private DialogActionListener negativeListener;

	public ConfirmDialog build() {
		if (context == null) {
			// A dialog cannot be constructed without a context, so build() fails here before
			// creating any views.
			throw new IllegalStateException(
					"with(Context context) must be called before build a tipDialog");
		}

		ConfirmDialog dialog = new ConfirmDialog(context);

		dialog.positiveListener = positiveListener;
		dialog.negativeListener = negativeListener;
		dialog.positiveButton.setText(positiveText);
		dialog.negativeButton.setText(negativeText);
		dialog.messageView.setText(message);
		dialog.showNegative = showNegative;

		// setupButtons must run last because it reads showNegative, which is assigned just above;
		// calling it earlier would always use the default false.
		dialog.setupButtons();

		return dialog;
	}

	public ConfirmDialogBuilder withContext(Context context) {
		this.context = context;
		return this;
	}

	public ConfirmDialogBuilder withPositiveListener(DialogActionListener positiveListener) {
		this.positiveListener = positiveListener;
		return this;
	}

	public ConfirmDialogBuilder withMessage(String message) {
		this.message = message;
		return this;
	}

	public ConfirmDialogBuilder withShowNegative(boolean showNegative) {
		this.showNegative = showNegative;
		return this;
	}

	public ConfirmDialogBuilder withNegativeListener(DialogActionListener negativeListener) {
		this.negativeListener = negativeListener;
		return this;
	}

	public ConfirmDialogBuilder withPositiveText(String text) {
		this.positiveText = text;
		return this;
	}

	public ConfirmDialogBuilder withNegativeText(String text) {
		this.negativeText = text;
		return this;
	}
}

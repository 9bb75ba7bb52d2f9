/*
 * Callback run by a dialog button, which receives the dialog that fired it.
 */
package com.android.chunmian.agent.ui.dialog;

import android.app.Dialog;

public interface DialogActionListener {
	void onAction(Dialog dialog);
}

/*
 * Handles the input dialog's confirm button. Non-empty text becomes a URL that is passed to the
 * callback, and empty text only closes the dialog.
 */
package com.lorrora.android.uitoolkit.view.environment;

import android.text.TextUtils;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final EnvironmentInputDialog dialog;

    ConfirmClickListener(EnvironmentInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.urlText = dialog.inputEditText.getText().toString();
        if (!TextUtils.isEmpty(dialog.urlText)) {
            String url = dialog.urlText;
            // With the production box unchecked, the text is placed between a fixed development
            // host prefix and an API path suffix, so typing 12 gives a dev12 host. When the box is
            // checked, the text is used unchanged.
            if (!dialog.productionCheck.isChecked()) {
                url = "http://dev" + dialog.urlText + ".apitest.example/api/v3/";
            }
            // On this path only the callback can close the dialog; without a callback the dialog
            // stays open.
            if (dialog.callback != null) {
                dialog.callback.onUrlChosen(url);
            }
        } else {
            dialog.dismiss();
        }
    }
}

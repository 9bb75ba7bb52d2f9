/*
 * Opens an input dialog on the environment dialog's context when clicked. It wires that dialog to
 * a SaveUrlCallback, which reaches back through this listener to the saved URLs and the select
 * listener.
 */
package com.lorrora.android.uitoolkit.view.environment;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    final SwitchEnvironmentDialog dialog;

    AddClickListener(SwitchEnvironmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EnvironmentInputDialog inputDialog = new EnvironmentInputDialog(dialog.getContext());
        inputDialog.setCallback(new SaveUrlCallback(this, inputDialog));
        inputDialog.show();
    }
}

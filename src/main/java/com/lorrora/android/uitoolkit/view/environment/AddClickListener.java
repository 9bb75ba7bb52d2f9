package com.lorrora.android.uitoolkit.view.environment;

import android.view.View;

/**
 * Opens a fresh input dialog on every click.
 */
class AddClickListener implements View.OnClickListener {
    final SwitchEnvironmentDialog dialog;

    AddClickListener(SwitchEnvironmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EnvironmentInputDialog dialog1 = new EnvironmentInputDialog(dialog.getContext());
        dialog1.setCallback(new SaveUrlCallback(this, dialog1));
        dialog1.show();
    }
}

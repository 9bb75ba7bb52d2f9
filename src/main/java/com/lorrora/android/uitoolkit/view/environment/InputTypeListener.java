/*
 * Switches the keyboard type of the input field with the production box. Unchecked allows digits
 * only, for the number that goes into the development host. Checked allows free text for a full
 * URL.
 */
package com.lorrora.android.uitoolkit.view.environment;

import android.text.InputType;
import android.widget.CompoundButton;

class InputTypeListener implements CompoundButton.OnCheckedChangeListener {
    final EnvironmentInputDialog dialog;

    InputTypeListener(EnvironmentInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            dialog.inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            dialog.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }
}

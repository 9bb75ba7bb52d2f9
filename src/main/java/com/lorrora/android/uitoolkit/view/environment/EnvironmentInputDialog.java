/*
 * Shows a full-width, centred dialog for typing a custom environment address. Its field, check
 * box, text and callback are package-visible so that InputTypeListener can switch the input type
 * and ConfirmClickListener can build the URL and pass it on. setCallback must be called before
 * confirming, or nothing is reported.
 */
package com.lorrora.android.uitoolkit.view.environment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorrora.android.uitoolkit.R;

/**
 * @说明: 自定义环境的输入对话框
 */
public class EnvironmentInputDialog extends Dialog {
    EditText inputEditText;
    /**
     * Starts empty and is overwritten with the field text on each confirm.
     */
    String urlText = "";
    CheckBox productionCheck;
    UrlCallback callback;
    private Button confirmButton;
    private Context context;

    public EnvironmentInputDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        setContentView(R.layout.input_environment_layout);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Changing the returned attributes alone does not resize the window; the setAttributes
        // call below applies them.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels;
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().setAttributes(getWindow().getAttributes());
        inputEditText = findViewById(R.id.input_environment);
        confirmButton = findViewById(R.id.confirm_switch);
        productionCheck = findViewById(R.id.radioBt);
        productionCheck.setOnCheckedChangeListener(new InputTypeListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    public void setCallback(UrlCallback callback) {
        this.callback = callback;
    }
}

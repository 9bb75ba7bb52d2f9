/*
 * Connects the verify layout's views to the activity's fields and sets click listeners for verify
 * and back. unbind clears those fields and listeners and may run only once. Each required lookup
 * fails, quoting the field or method text, if the view is absent or has the wrong type.
 */
package com.android.chunmian.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.ui.view.MaterialProgressBar;

public class UserVerifyActivity_ViewBinding implements Unbinder {

    private UserVerifyActivity target;

    public UserVerifyActivity_ViewBinding(UserVerifyActivity target, View source) {
        this.target = target;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdNumber =
                Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
        // One lookup serves both btnVerify and the goAuth click. The view is saved in
        // verifyClickView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_btn_verify, "field 'btnVerify' and method 'goAuth'");
        target.btnVerify = Utils.castView(view, R.id.tv_btn_verify, "field 'btnVerify'", TextView.class);
        verifyClickView = view;
        view.setOnClickListener(new GoAuthClickListener(this, target));
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'",
                MaterialProgressBar.class);
        target.tvErrorMsg =
                Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        // The back arrow has no field; it is only a click target, remembered in backClickView.
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'back'");
        backClickView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind() {
        UserVerifyActivity target = this.target;
        // Calling unbind twice throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etName = null;
        target.etIdNumber = null;
        target.btnVerify = null;
        target.progressBar = null;
        target.tvErrorMsg = null;
        verifyClickView.setOnClickListener(null);
        verifyClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }

    private View backClickView;
    private View verifyClickView;
}

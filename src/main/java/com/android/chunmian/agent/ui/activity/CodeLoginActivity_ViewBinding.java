/*
 * Copies CodeLoginActivity's views from the source view into its fields and sends login-button
 * clicks through LoginClickListener. unbind clears those fields and detaches the listener. Every
 * lookup is required, so a layout missing any of these ids fails at bind time with a message that
 * names the field.
 */
package com.android.chunmian.agent.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.ui.view.MaterialProgressBar;
import com.android.chunmian.agent.ui.view.SendSmsCodeView;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  private View loginClickView;

  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneLogin = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'etPhoneLogin'", EditText.class);
    target.etCodeLogin = Utils.findRequiredViewAsType(source, R.id.et_code_login, "field 'etCodeLogin'", EditText.class);
    target.sendSmsCodeView = Utils.findRequiredViewAsType(source, R.id.send_code_login, "field 'sendSmsCodeView'", SendSmsCodeView.class);
    target.tvLoginError = Utils.findRequiredViewAsType(source, R.id.tv_login_error, "field 'tvLoginError'", TextView.class);
    // The login button is both a field and a click target. It is looked up once, cast for the
    // field, and kept in loginClickView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'btnLogin' and method 'goLogin'");
    target.btnLogin = Utils.castView(view, R.id.tv_login, "field 'btnLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", MaterialProgressBar.class);
    target.transMask = Utils.findRequiredView(source, R.id.trans_mask, "field 'transMask'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here and never touches the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneLogin = null;
    target.etCodeLogin = null;
    target.sendSmsCodeView = null;
    target.tvLoginError = null;
    target.btnLogin = null;
    target.progressBar = null;
    target.transMask = null;
    target.loadingView = null;
    target.main = null;

    // Removes the listener that was built with the activity, then drops the view reference.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}

/*
 * Copies MainActivity's web view and refresh layout into its fields and attaches click listeners,
 * built with the activity, to the user-center and contract views. unbind clears the fields and
 * detaches both listeners; a second call throws because target is already null.
 */
package com.android.chunmian.agent.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.ui.view.CustomWebView;
import com.android.chunmian.agent.ui.view.SwipeRefreshHelper;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View userCenterView;
  private View goContractView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomWebView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshHelper.class);
    // These two views are click targets only, not fields, so they are kept here just so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.user_center, "method 'userCenter'");
    userCenterView = view;
    view.setOnClickListener(new UserCenterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'goContract'");
    goContractView = view;
    view.setOnClickListener(new ContractClickListener(this, target));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.srlRefresh = null;

    userCenterView.setOnClickListener(null);
    userCenterView = null;
    goContractView.setOnClickListener(null);
    goContractView = null;
  }
}

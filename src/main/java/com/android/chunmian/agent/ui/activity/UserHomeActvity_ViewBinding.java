/*
 * Binds the user home layout's views into the activity's fields and attaches click listeners for
 * logout and back; unbind undoes all of this once. Required lookups fail with an error if a view
 * is missing or has the wrong type, and the quoted text names the field or method in that message.
 */
package com.android.chunmian.agent.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chunmian.agent.R;

public class UserHomeActvity_ViewBinding implements Unbinder {

    private UserHomeActvity target;

    public UserHomeActvity_ViewBinding(UserHomeActvity target, View source) {
        this.target = target;
        target.tvUser =
                Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.labelList =
                Utils.findRequiredViewAsType(source, R.id.lv_labels, "field 'labelList'", ListView.class);
        // One lookup serves both the btnLogout field and the logout click. The view is kept in
        // logoutView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.tv_btn_logout, "field 'btnLogout' and method 'logout'");
        target.btnLogout = Utils.castView(view, R.id.tv_btn_logout, "field 'btnLogout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new LogoutClickListener(this, target));
        target.vsError =
                Utils.findRequiredViewAsType(source, R.id.vs_error, "field 'vsError'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'clickFinish'");
        finishView = view;
        view.setOnClickListener(new FinishClickListener(this, target));
    }

    @Override
    public void unbind() {
        UserHomeActvity target = this.target;
        // A second unbind fails fast instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvUser = null;
        target.labelList = null;
        target.btnLogout = null;
        target.vsError = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }

    private View finishView;
    private View logoutView;
}

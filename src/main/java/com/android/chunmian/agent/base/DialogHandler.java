/*
 * Handler behind BaseActivity.showLoading(). When the delayed message 1 arrives, it shows the
 * activity's loading dialog, unless hideLoading() has cleared loadingPending in the meantime.
 */
package com.android.chunmian.agent.base;

import android.os.Handler;
import android.os.Message;

import com.lorrora.android.toolkit.util.DialogUtils;

class DialogHandler extends Handler {
    final BaseActivity activity;

    DialogHandler(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 1 && activity.loadingPending) {
            DialogUtils.show(activity, activity.progressDialog);
        }
    }

}

/*
 * Result listener that closes the code-login activity when it is notified with VERIFY_SUCCESS.
 * Every other status is ignored, and 0 is returned in every case.
 */
package com.android.chunmian.agent.ui.activity;

import com.android.chunmian.agent.data.EventTags;
import com.lorrora.android.uitoolkit.notify.center.ResultListener;

class FinishOnResultListener implements ResultListener<Object> {

    final CodeLoginActivity activity;

    FinishOnResultListener(CodeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public int onResult(int status, ResultListener<Object> tag, Object t) {
        if (status == EventTags.VERIFY_SUCCESS) {
            activity.finish();
        }
        return 0;
    }
}

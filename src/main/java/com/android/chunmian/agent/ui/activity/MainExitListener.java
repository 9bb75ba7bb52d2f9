package com.android.chunmian.agent.ui.activity;

import com.android.chunmian.agent.data.EventTags;
import com.lorrora.android.uitoolkit.notify.center.ResultListener;

class MainExitListener implements ResultListener<Object> {
    final MainActivity activity;

    MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int onResult(int status, ResultListener<Object> tag, Object t) {
        // On LOGOUT the page storage clearing is sent to the UI thread, since WebView calls
        // belong there. The activity then finishes.
        if (status == EventTags.LOGOUT) {
            activity.runOnUiThread(new ClearMainStorageTask(this));
            activity.finish();
        }
        return 0;
    }
}

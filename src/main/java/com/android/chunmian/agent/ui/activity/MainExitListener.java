package com.android.chunmian.agent.ui.activity;

import com.lorrora.android.uitoolkit.notify.center.ResultListener;

class MainExitListener implements ResultListener<Object> {
    final MainActivity activity;

    MainExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int onResult(int status, ResultListener<Object> tag, Object t) {
        // On status 2 the page storage clearing is sent to the UI thread, since WebView calls
        // belong there. The activity then finishes.
        if (status == 2) {
            activity.runOnUiThread(new ClearMainStorageTask(this));
            activity.finish();
        }
        return 0;
    }
}

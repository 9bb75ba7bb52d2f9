package com.lorrora.android.uitoolkit.manager;

import android.content.Context;

/**
 * Stand-in for the maker's UI toolkit: the debug tools' life cycle. A callback set while started
 * hears onReady at once; one set before hears it on start.
 */
public class ToolkitManager {

    private final Context context;
    private boolean started;
    private ToolkitCallback callback;

    public ToolkitManager(Context context) {
        this.context = context;
    }

    public void start() {
        started = true;
        if (callback != null) {
            callback.onReady();
        }
    }

    public void stop() {
        started = false;
    }

    public void setCallback(ToolkitCallback callback) {
        this.callback = callback;
        if (started && callback != null) {
            callback.onReady();
        }
    }
}

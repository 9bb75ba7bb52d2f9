package com.lorrora.android.uitoolkit.manager;

/**
 * Stand-in for the maker's UI toolkit: told when the toolkit is ready.
 */
public interface ToolkitCallback {

    void onReady();
}

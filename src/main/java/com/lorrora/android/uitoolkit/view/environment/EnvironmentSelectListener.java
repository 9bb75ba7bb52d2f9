/*
 * Receives the type and URL of an environment the user picked from the list or added.
 */
package com.lorrora.android.uitoolkit.view.environment;

/**
 * @说明: 选择环境时的回调
 */
public interface EnvironmentSelectListener {
    void onEnvironmentSelected(String type, String url);
}

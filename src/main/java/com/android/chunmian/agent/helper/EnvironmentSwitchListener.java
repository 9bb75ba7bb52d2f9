/*
 * Forwards the URL picked in the environment dialog to EnvironmentHelper.saveEnvironment, using
 * the context stored by UiToolkitHelper.start.
 */
package com.android.chunmian.agent.helper;

import com.lorrora.android.uitoolkit.view.environment.EnvironmentSelectListener;

class EnvironmentSwitchListener implements EnvironmentSelectListener {
    final ToolkitInitCallback parent;

    EnvironmentSwitchListener (ToolkitInitCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onEnvironmentSelected(String type, String url) {
        // appContext is set in UiToolkitHelper.start before the toolkit callback that builds this
        // listener.
        EnvironmentHelper.saveEnvironment(UiToolkitHelper.appContext, url);
    }
}

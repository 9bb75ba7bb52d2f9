/*
 * When the debug toolkit reports ready, builds the environment switch dialog with the production
 * API base and the current base. It then attaches the listener, loads the server list from
 * UiToolkitHelper and adds the dialog as a floating view.
 */
package com.android.chunmian.agent.helper;

import com.android.chunmian.agent.config.ApiUrls;
import com.lorrora.android.toolkit.util.FloatViewUtils;
import com.lorrora.android.uitoolkit.manager.ToolkitCallback;
import com.lorrora.android.uitoolkit.view.environment.SwitchEnvironmentDialog;

final class ToolkitInitCallback implements ToolkitCallback {

    @Override
    public void onReady() {
        // 添加切换环境变量的浮动按钮
        UiToolkitHelper.selectorView = new SwitchEnvironmentDialog(UiToolkitHelper.appContext, "https://api.example/api/v2/", ApiUrls.apiV2BaseUrl);
        UiToolkitHelper.selectorView.setSelectListener(new EnvironmentSwitchListener(this));
        // serverEntries must already be filled by UiToolkitHelper.setupToolkit, or the dialog
        // lists no servers.
        UiToolkitHelper.selectorView.loadUrls(UiToolkitHelper.serverEntries);

        FloatViewUtils.addView(UiToolkitHelper.appContext, UiToolkitHelper.selectorView);
    }

}

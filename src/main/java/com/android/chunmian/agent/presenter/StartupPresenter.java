/*
 * Presenter for MainActivity that fires two background requests as soon as it is built. One is an
 * upgrade check through ApiServiceManager and the other a hotfix lookup through
 * RetrofitServiceManager, both for version 1.0.0 and AgentConfig.osType. Their callbacks run
 * independently, in no fixed order.
 */
package com.android.chunmian.agent.presenter;

import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.config.AgentConfig;
import com.android.chunmian.agent.manager.ApiServiceManager;
import com.android.chunmian.agent.manager.RetrofitServiceManager;
import com.android.chunmian.agent.ui.activity.MainActivity;

public class StartupPresenter implements BasePresenter {

    MainActivity activity;

    public StartupPresenter(MainActivity activity) {
        this.activity = activity;

        requestUpgrade();
        requestHotfix();
    }

    private void requestHotfix() {
        RetrofitServiceManager.getService().getHotfix("1.0.0", AgentConfig.osType).enqueue(new HotfixCallback(this, activity));
    }

    private void requestUpgrade() {
        ApiServiceManager.getService().checkUpdate("1.0.0", AgentConfig.osType).enqueue(new UpgradeCallback(this, activity));
    }
}

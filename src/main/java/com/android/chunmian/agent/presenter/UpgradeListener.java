/*
 * Reacts to the user's choice on the upgrade prompt. Confirming does nothing here, while
 * cancelling a forced upgrade finishes MainActivity through the callback's presenter.
 */
package com.android.chunmian.agent.presenter;

import com.lorrora.android.toolkit.update.OnUpgradeListener;
import com.lorrora.android.toolkit.update.UpgradeInfo;

class UpgradeListener implements OnUpgradeListener {
    final UpgradeCallback callback;

    UpgradeListener(UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(UpgradeInfo info) {

    }

    @Override
    public void onCancel(UpgradeInfo info) {
        if(info.isForceUpgrade()) {
            callback.presenter.activity.finish();
        }
    }
}

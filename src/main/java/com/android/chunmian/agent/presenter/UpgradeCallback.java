/*
 * Turns the upgrade check reply into an UpgradeChecker prompt on MainActivity, styled with the
 * image_upgrade resource. It attaches an UpgradeListener so that declining a forced upgrade closes
 * the screen.
 */
package com.android.chunmian.agent.presenter;

import android.content.Context;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.data.UpgradeEntity;
import com.android.chunmian.agent.callback.BaseCallback;
import com.lorrora.android.toolkit.network.CodeDataMsg;
import com.lorrora.android.toolkit.update.UpgradeChecker;
import com.lorrora.android.toolkit.update.UpgradeStyle;

class UpgradeCallback extends BaseCallback<UpgradeEntity> {

    final StartupPresenter presenter;
    UpgradeCallback(StartupPresenter presenter, Context ctx) {
        super(ctx);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String rawContent, CodeDataMsg<UpgradeEntity> msg) {
        UpgradeChecker upgradeChecker = new UpgradeChecker();
        upgradeChecker.with(presenter.activity).setListener(new UpgradeListener(this));
        // The reply data is handed over unchanged; UpgradeChecker decides whether anything is
        // shown.
        upgradeChecker.build().check(msg.getData(), new UpgradeStyle().setLayoutId(R.mipmap.image_upgrade));
    }

    /**
     * The empty body replaces BaseCallback's toast, so a negative code from the upgrade check is
     * never shown to the user.
     */
    @Override
    public void dispatchOtherCode(String rawContent, String errorCode, CodeDataMsg<UpgradeEntity> msg) {

    }
}

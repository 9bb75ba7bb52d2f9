/*
 * Applies the hotfix answer requested by StartupPresenter. When the data says no cached patch is
 * needed, the installed patch is cleaned; otherwise the patch content is loaded with its version
 * through PatchManager. It extends CodeDataCallback directly rather than BaseCallback, so error
 * codes are only logged and never shown to the user.
 */
package com.android.chunmian.agent.presenter;

import android.content.Context;

import com.android.chunmian.agent.data.HotfixEntity;
import com.lorrora.android.tinkerhelper.patch.PatchManager;
import com.lorrora.android.toolkit.util.LogUtils;
import com.lorrora.android.toolkit.network.CodeDataCallback;
import com.lorrora.android.toolkit.network.CodeDataMsg;

class HotfixCallback extends CodeDataCallback<HotfixEntity> {

    final StartupPresenter presenter;
    HotfixCallback(StartupPresenter presenter, Context ctx) {
        super(ctx);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String rawContent, CodeDataMsg<HotfixEntity> msg) {
        HotfixEntity result = msg.getData();
        // A reply without data leaves any current patch as it is.
        if(result == null) {
            return;
        }
        if(!result.isNeedCache()) {
            PatchManager.cleanPatch(presenter.activity);
        }
        else {
            PatchManager.loadPatch(presenter.activity, result.getContent(), result.getPatch_version());
        }
    }

    @Override
    public void dispatchOtherCode(String rawContent, String errorCode, CodeDataMsg<HotfixEntity> msg) {

        LogUtils.log("woshangdan", "dispatchOtherCode: code ===" + errorCode);
    }

    @Override
    public void onFailure(String rawContent, Throwable reason) {
        super.onFailure(rawContent, reason);
    }
}

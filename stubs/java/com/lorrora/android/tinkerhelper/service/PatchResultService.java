package com.lorrora.android.tinkerhelper.service;

import android.content.Intent;

import com.lorrora.android.tinkerhelper.util.TinkerUtils;
import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.lib.service.PatchResult;

/**
 * Stand-in for the maker's Tinker helper library: once Tinker has applied a patch, broadcasts
 * the patch-result action to the app.
 */
public class PatchResultService extends AbstractResultService {

    @Override
    public void onPatchResult(PatchResult result) {
        if (result != null && result.isSuccess) {
            Intent intent = new Intent(TinkerUtils.getPatchResultAction(this));
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }
}

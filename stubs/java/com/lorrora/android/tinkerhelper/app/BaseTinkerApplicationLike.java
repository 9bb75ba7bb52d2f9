package com.lorrora.android.tinkerhelper.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lorrora.android.tinkerhelper.service.PatchResultService;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

/**
 * Stand-in for the maker's Tinker helper library (not served by any registry): installs Tinker,
 * with the result service that announces an applied patch, as soon as the base context is
 * attached.
 */
public class BaseTinkerApplicationLike extends DefaultApplicationLike {

    public BaseTinkerApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                     long applicationStartElapsedTime, long applicationStartMillisTime,
                                     Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Tinker is one per process; a host that makes the Application again keeps it
        if (Tinker.isTinkerInstalled()) {
            return;
        }
        TinkerInstaller.install(this, new DefaultLoadReporter(base), new DefaultPatchReporter(base),
                new DefaultPatchListener(base), PatchResultService.class, new UpgradePatch());
    }
}

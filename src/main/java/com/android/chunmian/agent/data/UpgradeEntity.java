/*
 * Maps upgrade JSON fields (url, text, version, force_update) onto the toolkit's UpgradeInfo
 * interface.
 */
package com.android.chunmian.agent.data;

import android.text.TextUtils;

import com.lorrora.android.toolkit.update.UpgradeInfo;

public class UpgradeEntity implements UpgradeInfo {
    private String url;
    private String force_update;
    private String text;
    private String version;

    @Override
    public String getApkDownloadUrl() {
        return url;
    }

    @Override
    public String getMsg() {
        return text;
    }

    @Override
    public String getNewVersionName() {
        return version;
    }

    @Override
    public boolean isForceUpgrade() {
        // Only the exact string "1" forces an upgrade. Null, "0" or "true" do not.
        return TextUtils.equals("1", force_update);
    }
}

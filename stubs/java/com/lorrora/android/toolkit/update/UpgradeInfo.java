package com.lorrora.android.toolkit.update;

/**
 * Stand-in for the maker's update library: what a version check answers.
 */
public interface UpgradeInfo {

    String getApkDownloadUrl();

    String getMsg();

    String getNewVersionName();

    boolean isForceUpgrade();
}

package com.lorrora.android.toolkit.update;

/**
 * Stand-in for the maker's update library: the user's answer to the prompt.
 */
public interface OnUpgradeListener {

    void onConfirm(UpgradeInfo info);

    void onCancel(UpgradeInfo info);
}

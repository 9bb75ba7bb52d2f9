package com.lorrora.android.toolkit.update;

/**
 * Stand-in for the maker's update library: how the prompt looks; the layout id is the image it
 * shows.
 */
public class UpgradeStyle {

    int layoutId;

    public UpgradeStyle setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }
}

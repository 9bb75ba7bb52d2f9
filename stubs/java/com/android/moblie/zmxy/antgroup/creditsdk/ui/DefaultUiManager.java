package com.android.moblie.zmxy.antgroup.creditsdk.ui;

import android.os.Bundle;

import com.android.moblie.zmxy.antgroup.creditsdk.app.SDKActivity;
import com.antgroup.zmxy.mobile.android.container.ui.a;

/**
 * Stand-in for the credit SDK: puts the container page, with the extras the container sent,
 * into SDKActivity's container view.
 */
public class DefaultUiManager implements UiManager {

    private final SDKActivity activity;

    public DefaultUiManager(SDKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void init(Bundle extras) {
        a page = new a();
        page.setArguments(extras == null ? new Bundle() : extras);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(SDKActivity.H5_FRAGMENT_ID, page)
                .commitNow();
    }
}

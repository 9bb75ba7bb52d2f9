package com.android.moblie.zmxy.antgroup.creditsdk.ui;

import android.os.Bundle;

/**
 * Stand-in for the credit SDK: sets SDKActivity's page up.
 */
public interface UiManager {

    void init(Bundle extras);
}

/*
 * Receives one authorization outcome from CreditApp, on the main thread.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.os.Bundle;

public interface ICreditListener {

    void onCancel();

    void onComplete(Bundle bundle);

    void onError(Bundle bundle);
}

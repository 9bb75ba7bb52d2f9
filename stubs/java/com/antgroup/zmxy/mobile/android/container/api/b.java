package com.antgroup.zmxy.mobile.android.container.api;

import android.os.Bundle;

/**
 * Stand-in for the authorisation container: a request, its bundle and its listener.
 */
public class b {

    public Bundle bundle = new Bundle();
    public n listener;

    public void a(Bundle requestBundle) {
        bundle = requestBundle;
    }

    public void a(n requestListener) {
        listener = requestListener;
    }
}

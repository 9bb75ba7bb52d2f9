package com.antgroup.zmxy.mobile.android.container.api;

import com.antgroup.zmxy.mobile.android.container.plugins.q;
import com.antgroup.zmxy.mobile.android.container.ui.a;

/**
 * Stand-in for the authorisation container: the open page's context, which is also its plugin
 * host.
 */
public class o {

    public final a page;

    public o(a page) {
        this.page = page;
    }

    /** The plugin host. */
    public o b() {
        return this;
    }

    /** Runs a plugin on the page. */
    public void a(q plugin) {
        plugin.a();
    }
}

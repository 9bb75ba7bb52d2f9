package com.antgroup.zmxy.mobile.android.container.plugins;

import com.antgroup.zmxy.mobile.android.container.api.o;

/**
 * Stand-in for the authorisation container: the plugin that loads a URL into the page.
 */
public class q {

    private final String url;
    private final o ctx;

    public q(String url, o ctx) {
        this.url = url;
        this.ctx = ctx;
    }

    public void a() {
        ctx.page.a(url);
    }
}

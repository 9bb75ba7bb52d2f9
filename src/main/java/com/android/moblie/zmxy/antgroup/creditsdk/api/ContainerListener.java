/*
 * Callback object that CreditAuthenticate hands to the container. Only a(o) acts: it passes
 * ctx.b() a new q built from the owner's url and ctx. The other three callbacks do nothing.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.api;

import com.antgroup.zmxy.mobile.android.container.api.n;
import com.antgroup.zmxy.mobile.android.container.api.o;
import com.antgroup.zmxy.mobile.android.container.api.s;
import com.antgroup.zmxy.mobile.android.container.plugins.q;

class ContainerListener implements n {
    final CreditAuthenticate owner;

    ContainerListener(CreditAuthenticate creditAuthenticate) {
        this.owner = creditAuthenticate;
    }

    @Override
    public void a(o ctx) {
        ctx.b().a(new q(this.owner.url, ctx));
    }

    @Override
    public void b(o ctx) {
    }

    @Override
    public void a(s err) {
    }

    @Override
    public void b(s err) {
    }
}

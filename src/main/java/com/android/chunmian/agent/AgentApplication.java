/*
 * Starts the app through Tinker's loader, which then builds AgentApplicationLike and forwards the
 * application lifecycle to it.
 */
package com.android.chunmian.agent;

import com.tencent.tinker.loader.app.TinkerApplication;

public class AgentApplication extends TinkerApplication {

    public AgentApplication() {
        super(7, "com.android.chunmian.agent.AgentApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}

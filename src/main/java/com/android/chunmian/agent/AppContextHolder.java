/*
 * Holds the application context that AgentApplicationLike stores at startup, for static use.
 */
package com.android.chunmian.agent;

import android.content.Context;

public class AppContextHolder {
    public static Context appContext;
}

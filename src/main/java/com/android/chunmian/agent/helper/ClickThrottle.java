/*
 * Drops any action that arrives within one second of the last executed one. The window is shared
 * by all callers.
 */
package com.android.chunmian.agent.helper;

public class ClickThrottle {
    private static long lastClickTime;

    public static void performThrottled(ThrottledAction action) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000) {
            action.execute();
            // The time is taken after execute, so a slow action pushes the window further out.
            lastClickTime = System.currentTimeMillis();
        }
    }
}

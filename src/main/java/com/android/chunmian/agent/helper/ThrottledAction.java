/*
 * Action run by ClickThrottle.performThrottled when it is not throttled.
 */
package com.android.chunmian.agent.helper;

public interface ThrottledAction {
    void execute();
}

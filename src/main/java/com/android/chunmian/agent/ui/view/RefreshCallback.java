/*
 * Callbacks for a refresh's start, its stop and the end of its animation.
 */
package com.android.chunmian.agent.ui.view;

public interface RefreshCallback {
    void onRefreshStart();

    void onRefreshStop();

    void onAnimationFinished();
}

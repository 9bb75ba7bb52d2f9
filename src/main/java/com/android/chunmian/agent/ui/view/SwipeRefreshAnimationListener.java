/*
 * Forwards the end of an animation to the helper's callback field, which is read at that moment;
 * the start and repeat events are ignored.
 */
package com.android.chunmian.agent.ui.view;

import android.view.animation.Animation;

class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    final SwipeRefreshHelper helper;

    SwipeRefreshAnimationListener(SwipeRefreshHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null callback makes the end event a no-op.
        if (helper.callback != null)
            helper.callback.onAnimationFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

/*
 * Animates the helper's content back toward its start position. Each frame's interpolated time
 * goes to moveToOffset, which does the positioning.
 */
package com.android.chunmian.agent.ui.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class StartPositionAnimation extends Animation {
    final SwipeRefreshHelper helper;

    StartPositionAnimation(SwipeRefreshHelper helper) {
        this.helper = helper;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        helper.moveToOffset(interpolatedTime);
    }
}

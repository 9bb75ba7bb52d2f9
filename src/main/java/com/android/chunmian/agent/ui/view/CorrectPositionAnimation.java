/*
 * Animates the content view of a SwipeRefreshHelper from its recorded start offset toward the
 * refreshing position, frame by frame, by moving it relative to where it currently sits.
 */
package com.android.chunmian.agent.ui.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class CorrectPositionAnimation extends Animation {
    final SwipeRefreshHelper helper;

    CorrectPositionAnimation(SwipeRefreshHelper helper) {
        this.helper = helper;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int targetTop;
        int offset;
        // Refresh resting top is headerHeight minus the size of endOffset; e.g. headerHeight 88
        // and endOffset 0 give 88.
        int endTarget = (int) (helper.headerHeight - Math.abs(helper.endOffset));
        targetTop = (helper.startOffset + (int) ((endTarget - helper.startOffset) * interpolatedTime));
        // The helper moves views by a delta, so this frame's absolute target becomes an offset
        // from the current top.
        offset = targetTop - helper.target.getTop();
        helper.updateContentOffset(offset, false);
    }
}

/*
 * Acts when the animation to the refreshing position ends. If the helper is still refreshing and
 * was asked to notify, it fires the refresh listener, tells the callback the pull stopped, and
 * puts the header into state 2.
 */
package com.android.chunmian.agent.ui.view;

import android.view.animation.Animation;

class RefreshAnimationListener implements Animation.AnimationListener {
    final SwipeRefreshHelper helper;

    RefreshAnimationListener(SwipeRefreshHelper helper) {
        this.helper = helper;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // A refresh turned off through setRefreshing passes notify false, and so does a repeated
        // setRefreshing(true), so those animation ends stay silent. A release past the trigger
        // passes true.
        if (helper.refreshing) {
            if (helper.notifyOnEnd) {
                if (helper.refreshListener != null) {
                    helper.refreshListener.onRefresh();
                }
                if (helper.callback != null) {
                    helper.callback.onRefreshStop();
                }
                if (helper.headerView != null) {
                    helper.headerView.setState(2);// 正在刷新
                }
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}

/*
 * Pull-to-refresh container holding an optional SwipeHeaderView as its first child and a content
 * view. A downward pull, from touch events or from nested scrolls, moves both views together
 * through moveSpinner. On release, finishSpinner either animates to the refreshing position and
 * notifies listeners, or animates back to the start. Views are moved by relative
 * offsetTopAndBottom deltas, with currentTop tracking the content top. StartPositionAnimation,
 * CorrectPositionAnimation and RefreshAnimationListener read and write the package fields here,
 * and touch pulls are handled only while the content cannot scroll further up.
 */
package com.android.chunmian.agent.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

/**
 * 下拉刷新处理布局
 */
public class SwipeRefreshHelper extends RelativeLayout implements NestedScrollingChild, NestedScrollingParent {

    /**
     * Read in the constructor so an XML enabled attribute applies; it defaults to true.
     */
    private static final int[] ENABLED_ATTRS = new int[] { android.R.attr.enabled };

    /**
     * Pull distance past which a release triggers a refresh; the constructor sets it to
     * headerHeight.
     */
    private float triggerDistance = -1;

    /**
     * Content top at the start of the current animation, read by both animation classes.
     */
    protected int startOffset;

    /**
     * Baseline top offset: pulls are added to it, the start animation returns to it, and a new
     * touch down resets the content to it.
     */
    protected int endOffset;

    /**
     * Last known top of the content view, refreshed after every move; used to turn absolute
     * targets into deltas.
     */
    private int currentTop;

    /**
     * Header height in pixels, 44 dp scaled by display density; e.g. 88 on a density-2 screen.
     */
    float headerHeight;

    protected View target;

    protected SwipeHeaderView headerView;

    private final Animation toStartAnimation = new StartPositionAnimation(this);

    /**
     * Pointer whose movement drives the drag; INVALID_POINTER_ID when no gesture is being tracked.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    private int touchSlop;

    private float initialDownY;

    private float initialDownX;

    /**
     * Y at which the drag counts as started (the down point plus touch slop); pull distance is
     * measured from here.
     */
    private float dragOffsetY;

    private boolean isBeingDragged;

    /**
     * Index of a child to draw last; -1 keeps the normal drawing order.
     */
    private int headerIndex = -1;

    boolean refreshing = false;

    private final Animation toRefreshAnimation = new CorrectPositionAnimation(this);

    private Animation.AnimationListener animationListener = new RefreshAnimationListener(this);

    SwipeRefreshLayout.OnRefreshListener refreshListener;

    private final DecelerateInterpolator decelerateInterpolator;

    RefreshCallback callback;

    /**
     * Whether the running refresh animation should fire the listeners when it ends.
     */
    boolean notifyOnEnd;

    private final NestedScrollingParentHelper parentHelper;

    private final NestedScrollingChildHelper childHelper;

    /**
     * Reused buffer for what the outer nested-scrolling parent consumes, so no array is allocated
     * per scroll step.
     */
    private final int[] parentScrollConsumed = new int[2];

    /**
     * Pull distance built up from nested scrolling; positive while a nested scroll has pulled the
     * header out.
     */
    private float nestedScrollDelta;

    public SwipeRefreshHelper(Context context) {
        this(context, null);
    }

    public SwipeRefreshHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();//タッチスクロールのための閾値を取得し
        setWillNotDraw(false);
        decelerateInterpolator = new DecelerateInterpolator(2f);
        TypedArray attributeSet = context.obtainStyledAttributes(attrs, ENABLED_ATTRS);
        setEnabled(attributeSet.getBoolean(0, true));
        attributeSet.recycle();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Needed so that getChildDrawingOrder below is consulted.
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
        headerHeight = 44 * metrics.density;
        triggerDistance = headerHeight;
        parentHelper = new NestedScrollingParentHelper(this);
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int position) {
        // Draws the child at headerIndex last, so it is painted on top. E.g. with 3 children and
        // headerIndex 0, positions 0, 1, 2 map to 1, 2, 0.
        if (headerIndex >= 0) {
            if (position == childCount - 1) {
                position = headerIndex;
            } else if (position >= headerIndex) {
                position += 1;
            }
        }
        return position;
    }

    private float getPointerY(MotionEvent event, int pointerId) {
        int index = MotionEventCompat.findPointerIndex(event, pointerId);
        // Returns -1 when the pointer is not in the event; callers treat that as a missing
        // pointer.
        return index < 0 ? -1 : MotionEventCompat.getY(event, index);
    }

    /**
     * Moves the content to match a pull of overscrollTop pixels. Up to triggerDistance it follows
     * linearly, and beyond that a tension curve adds at most one more header height. E.g. with
     * header and trigger both 88 and a pull of 176: dragPercent 1, extraOS 88,
     * tensionSlingshotPercent 1, tensionPercent (0.25 − 0.0625) × 2 = 0.375, extraMove 66, so the
     * target is 154 plus endOffset.
     */
    @SuppressLint("NewApi")
    private void moveSpinner(float overscrollTop) {// 下拉过程

        // The callback hears about a refresh start on every move step, not once per gesture.
        if (callback != null) {
            callback.onRefreshStart();
        }
        updateHeaderState(overscrollTop);
        float originalDragPercent = overscrollTop / triggerDistance;
        float dragPercent = Math.min(1f, Math.abs(originalDragPercent));
        float extraOS = Math.abs(overscrollTop) - triggerDistance;
        float slingshotDist = headerHeight;
        float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
        float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2)) * 2;
        float extraMove = slingshotDist * tensionPercent * 2;
        int targetY = (int) ((slingshotDist * dragPercent) + extraMove) + endOffset;
        // Converted to a delta because updateContentOffset moves views relative to where they are.
        updateContentOffset(targetY - currentTop, true);
    }

    /**
     * Starts the 200 ms return animation from the given top and attaches a new
     * SwipeRefreshAnimationListener each time.
     */
    private void animateOffsetToStartPosition(int from) {// 动画回到顶部
        startOffset = from;
        toStartAnimation.reset();
        toStartAnimation.setDuration(200);
        toStartAnimation.setInterpolator(decelerateInterpolator);
        toStartAnimation.setAnimationListener(new SwipeRefreshAnimationListener(this));
        // Clearing first stops any running animation, so it cannot keep moving the content
        // alongside this one.
        target.clearAnimation();
        target.startAnimation(toStartAnimation);
        if (headerView != null) {
            headerView.setState(3);// 取消
        }
    }

    /**
     * Shifts the content and header by the same relative delta, so the header stays in step with
     * the content; targetTop is an offset, not an absolute top.
     */
    void updateContentOffset(int targetTop, boolean requiresUpdate) {
        target.offsetTopAndBottom(targetTop);
        currentTop = target.getTop();
        if (headerView != null) {
            headerView.offsetTopAndBottom(targetTop);
        }
        // Forces a redraw only before Honeycomb and only when the caller asks; animation frames
        // pass false.
        if (requiresUpdate && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            invalidate();
        }
    }

    /**
     * When the tracked finger lifts, tracking switches to another pointer: index 1 if the lifted
     * one was index 0, otherwise index 0.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = MotionEventCompat.getActionIndex(ev);
        int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == activePointerId) {
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
        }
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Does nothing if the state is unchanged. Otherwise it records whether to notify, then
     * animates from the current top toward the refresh position or back to the start.
     */
    private void setRefreshingState(boolean refreshing, boolean notify) {
        if (this.refreshing != refreshing) {
            notifyOnEnd = notify;
            this.refreshing = refreshing;
            if (this.refreshing) {
                animateOffsetToCorrectPosition(currentTop);
            } else {
                animateOffsetToStartPosition(currentTop);
            }
        }
    }

    public void setRefreshing(boolean setRefreshing) {
        // Turning refreshing on jumps straight to headerHeight plus endOffset, with no animation
        // and no listeners; e.g. header 88, endOffset 0 and currentTop 0 give a delta of 88.
        // Turning it off, or a repeated true, goes through setRefreshingState without
        // notification.
        if (setRefreshing && refreshing != setRefreshing) {// 如果我们当前不刷新状态，这个改变
            refreshing = setRefreshing;
            int endTarget = (int) (headerHeight + endOffset);
            int currentTarget = endTarget - currentTop;
            updateContentOffset(currentTarget, true);
            notifyOnEnd = false;
        } else {
            setRefreshingState(setRefreshing, false);
        }
    }


    public boolean isRefreshing() {
        return refreshing;
    }

    private void updateHeaderState(float distance) {
        if (headerView != null) {
            // The comparison is strict, so a pull of exactly triggerDistance still shows state 1.
            if (distance > triggerDistance) {
                headerView.setState(0);// 松开刷新
            } else {
                headerView.setState(1);// 下拉刷新
            }
        }
    }

    /**
     * Starts the 500 ms animation to the refresh position; RefreshAnimationListener decides at its
     * end whether to notify.
     */
    private void animateOffsetToCorrectPosition(int from) {// 动画回到刷新
        // position

        startOffset = from;
        toRefreshAnimation.reset();
        toRefreshAnimation.setAnimationListener(animationListener);
        toRefreshAnimation.setDuration(500);
        toRefreshAnimation.setInterpolator(decelerateInterpolator);
        target.clearAnimation();
        target.startAnimation(toRefreshAnimation);
    }

    private void finishSpinner(float overscrollTop) {
        // A release past triggerDistance starts a notified refresh, but only if a refresh listener
        // is set. Otherwise the pull is cancelled, the content animates back and the callback is
        // told the refresh stopped. E.g. with a trigger of 88, a pull of 100 refreshes and a pull
        // of 88 cancels.
        if (overscrollTop > triggerDistance && refreshListener != null) {
            setRefreshingState(true, true);
        } else {// cancel refresh
            refreshing = false;
            animateOffsetToStartPosition(currentTop);
            if (callback != null) {
                callback.onRefreshStop();
            }
        }
    }

    /**
     * Called each frame by StartPositionAnimation: interpolates linearly from startOffset to
     * endOffset, then converts the result to a delta from the current top. E.g. start 120, end 0
     * and time 0.5 give a target of 60.
     */
    final void moveToOffset(float interpolatedTime) {
        int targetTop = startOffset + (int) ((endOffset - startOffset) * interpolatedTime);
        int offset = targetTop - target.getTop();
        updateContentOffset(offset, false);
    }

    /* 判断滚动条是否还在顶部，如果不在顶部，不允许下拉（支持ListView 或WebView） */
    public boolean canChildScrollUp() {
        // Before Ice Cream Sandwich, a list counts as scrolled when its first visible item is past
        // 0 or its first child sits above the top padding. A CustomWebView is always checked
        // through its inner WebView, where a positive scrollY also counts as scrolled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (target instanceof AbsListView) {
                final AbsListView absListView = (AbsListView)target;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else if(target instanceof CustomWebView) {
                WebView webView = ((CustomWebView) target).getWebView();
                return ViewCompat.canScrollVertically(webView, -1) || webView.getScrollY() > 0;
            } else {
                return ViewCompat.canScrollVertically(target, -1) || target.getScrollY() > 0;
            }
        } else {
            if(target instanceof CustomWebView) {
                WebView webView = ((CustomWebView) target).getWebView();
                return ViewCompat.canScrollVertically(webView, -1) || webView.getScrollY() > 0;
            } else {
                return ViewCompat.canScrollVertically(target, -1);
            }
        }
    }

    // 判断touch事件是否针对于顶部视图
    protected boolean canChildHandleTouch(View view, float x, float y) {
        // Scans children from last to first for one containing the scroll-adjusted point. A
        // ListView hit recurses with coordinates local to that list; any other hit, or no hit,
        // returns false.
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int viewCount = parent.getChildCount();
            int scrollX = view.getScrollX();
            int scrollY = view.getScrollY();
            View child;
            for (int i = viewCount - 1; i >= 0; i--) {
                child = parent.getChildAt(i);
                if (scrollX + x >= child.getLeft() && scrollX + x < child.getRight() && scrollY + y >= child.getTop() && scrollY + y < child.getBottom()) {
                    if (child instanceof ListView) {
                        return canChildHandleTouch(child, scrollX + x - child.getLeft(), scrollY + y - child.getTop());
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With one child there is only content. With two or more, the first is cast to
        // SwipeHeaderView and the second is the content. With no children, target stays null.
        if (getChildCount() == 1) {
            target = getChildAt(0);

        } else if (getChildCount() > 1) {
            // 第一个子View为头部，第二个为内容
            headerView = (SwipeHeaderView) getChildAt(0);
            target = getChildAt(1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionEvent = MotionEventCompat.getActionMasked(event);
        boolean returnValue = false;
        // Events are consumed only while the view is enabled and the content is at its top. Moves
        // take effect only after onInterceptTouchEvent has marked a drag.
        if (isEnabled() && !canChildScrollUp()) {
            switch (actionEvent) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = MotionEventCompat.getPointerId(event, MotionEventCompat.getActionIndex(event));
                break;
            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                if (pointerIndex < 0) {
                    return false;
                }
                float y = MotionEventCompat.getY(event, pointerIndex);
                // Pull distance is half the finger travel past the drag start; e.g. 200 px below
                // dragOffsetY gives 100.
                float overScrollTop = (y - dragOffsetY) * 0.5f;
                if (isBeingDragged) {
                    if (overScrollTop > 0) {
                        moveSpinner(overScrollTop);
                    } else {
                        // Dragging back above the start point is not consumed.
                        return false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    return false;
                }
                int pointerIndex = MotionEventCompat.findPointerIndex(event, activePointerId);
                float y = MotionEventCompat.getY(event, pointerIndex);
                float overScrollTop = (y - dragOffsetY) * 0.5f;
                // Only a recognised drag is finished; a tap leaves the spinner as it is.
                if (isBeingDragged) {
                    isBeingDragged = false;
                    finishSpinner(overScrollTop);
                }
                // The gesture ends here, so the next down must set a new pointer.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                return false;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);// 非主手指抬起时切换活动手指
                break;
            default:
                break;
            }
            // Reached by every branch that did not return early, so the gesture stays with this
            // view.
            returnValue = true;
        }
        return returnValue;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {

        // Ignores a child's request to stop interception when the content is a pre-Lollipop list
        // or has nested scrolling disabled, so this view can still intercept pulls.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && target instanceof AbsListView) || (target != null && !ViewCompat.isNestedScrollingEnabled(target))) {
            // Nope.
        } else {
            super.requestDisallowInterceptTouchEvent(b);
        }
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        // Also skipped while refreshing, so a new pull cannot start during a refresh.
        if (!isEnabled() || canChildScrollUp() || refreshing) {// 不可以下拉刷新，到头直接返回
            return false;
        }
        // The first pointer is taken as the active one on every event.
        activePointerId = MotionEventCompat.getPointerId(event, 0);
        if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
            return false;
        }
        boolean childHandlesTouch;
        // Any exception from the hit test is treated as "do not intercept".
        try {
            childHandlesTouch = canChildHandleTouch(this, MotionEventCompat.getX(event, activePointerId), MotionEventCompat.getY(event, activePointerId));
        } catch (Exception e) {
            return false;
        }
        if (childHandlesTouch) {
            return false;
        }
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // On down the content is reset to endOffset, so each pull starts from the baseline.
            updateContentOffset(endOffset - target.getTop(), true);
            activePointerId = MotionEventCompat.getPointerId(event, 0);
            // 首次一定降请求转给子View
            isBeingDragged = false;
            float downY = getPointerY(event, activePointerId);
            float downX = MotionEventCompat.getX(event, activePointerId);
            if (downY == -1) {
                return false;
            }
            initialDownY = downY;
            initialDownX = downX;
            break;

        case MotionEvent.ACTION_MOVE:
            if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                return false;
            }
            float y = getPointerY(event, activePointerId);
            if (y == -1) {
                return false;
            }
            final float yDiff = y - initialDownY;
            float x = MotionEventCompat.getX(event, activePointerId);
            float xDiff = x - initialDownX;
            // A mostly sideways move, with x travel more than twice the y travel, cancels the drag
            // and leaves the gesture to the child; e.g. dx 30 and dy 10 give a ratio of 3.
            if (Math.abs(xDiff/yDiff) > 2) {
                isBeingDragged = false;
                return false;
            }
            // A drag starts once the finger has moved more than touchSlop downward. dragOffsetY is
            // shifted by the slop so the pull begins at zero instead of jumping.
            if (yDiff > touchSlop && !isBeingDragged) {
                dragOffsetY = initialDownY + touchSlop;
                isBeingDragged = true;
            }
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            isBeingDragged = false;
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            break;
        case MotionEvent.ACTION_POINTER_UP:// 非主手指抬起时切换活动手指
            onSecondaryPointerUp(event);
            break;
        }
        // Returning true once a drag is recognised routes the rest of the gesture to onTouchEvent.
        return isBeingDragged;
    }

    // NestScroll
    @Override
    public boolean isNestedScrollingEnabled() {
        // The NestedScrollingChild methods delegate to childHelper, so scrolls this view receives
        // can be passed on to an outer nested-scrolling parent.
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts only vertical nested scrolls, and starts its own vertical nested scroll so outer
        // parents receive the events too.
        if (isEnabled() && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) {
            startNestedScroll(axes & ViewCompat.SCROLL_AXIS_VERTICAL);
            return true;
        }
        return false;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        // Each nested scroll starts with no pull.
        nestedScrollDelta = 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // While the header is pulled out, upward scrolling (positive dy) first retracts it. E.g.
        // with a delta of 50, dy 20 consumes 20 and leaves 30, while dy 80 consumes 50 and leaves
        // 0.
        if (dy > 0 && nestedScrollDelta > 0) {// 向上滑一定是把刷新view部分滑没
            if (dy > nestedScrollDelta) {// 完全消耗
                consumed[1] = (int) nestedScrollDelta;
                nestedScrollDelta = 0;
            } else {// 自身不会超顶
                nestedScrollDelta -= dy;
                consumed[1] = dy;
            }
            moveSpinner(nestedScrollDelta);
        }
        final int[] parentConsumed = parentScrollConsumed;
        // Whatever this view did not consume is offered to the outer parent, and the parent's
        // consumption is added in.
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Downward scroll the child could not use (negative dyUnconsumed) builds up the pull.
        if (dyUnconsumed < 0) {
            nestedScrollDelta += Math.abs(dyUnconsumed);
            moveSpinner(nestedScrollDelta);
        }
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    @Override
    public void onStopNestedScroll(View child) {
        parentHelper.onStopNestedScroll(child);
        if (nestedScrollDelta > 0) {
            // A nested pull still showing at the end is settled like a touch release, refreshing
            // or cancelling by triggerDistance.
            finishSpinner(nestedScrollDelta);
            nestedScrollDelta = 0;
        }
        stopNestedScroll();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Flings are not consumed here.
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

}

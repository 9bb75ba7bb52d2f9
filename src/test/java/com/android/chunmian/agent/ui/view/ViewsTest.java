/*
 * Checks three custom views on a plain Robolectric activity using the app theme: the title bar
 * inflated from the user-home layout, the SMS send-code button's countdown, and the
 * pull-to-refresh container from the main layout. Timed behaviour is moved forward with the main
 * looper's idle and idleFor instead of real waiting. The refresh container is driven through its
 * nested-scroll callbacks and raw touch events.
 */
package com.android.chunmian.agent.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.helper.SmsCodeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Views inflated later in each test resolve their styled attributes from this theme.
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void titleBarIsBuiltFromItsXmlAttributes() {
        ViewGroup page = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.activity_user_home, null);
        // The title bar is the first child of the layout's first child.
        TopTitleLayout title = (TopTitleLayout) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        assertEquals("个人中心", title.tvTopTitle.getText().toString());
        assertEquals(View.VISIBLE, title.tvTopTitle.getVisibility());
        // Colours are ARGB ints: dark grey text and a white background. The back icon is
        // INVISIBLE, which keeps its space, while the right icon is GONE.
        assertEquals(0xff333333, title.tvTopTitle.getCurrentTextColor());
        assertEquals(View.INVISIBLE, title.ivTopBack.getVisibility());
        assertEquals(View.GONE, title.ivTopRightIcon.getVisibility());
        assertEquals(0xffffffff, ((ColorDrawable) title.getBackground()).getColor());
        assertEquals(R.drawable.icon_back_default, shadowOf(title.ivTopBack.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sendCodeCountsDownThenEnablesAgain() {
        SendSmsCodeView view = new SendSmsCodeView(activity);
        EditText phone = new EditText(activity);
        // One-element array so the anonymous listener can record the failure message for the
        // asserts.
        String[] failure = new String[1];
        view.bindInput(phone, new SmsCodeListener() {
            @Override
            public void onFailure(String code, String message) {
                failure[0] = message;
            }
        });
        // Once bound and before any code is sent, the view is invisible.
        assertEquals(View.INVISIBLE, view.getVisibility());
        // Calling the send callback directly starts the countdown without a network request.
        // Idling runs the first tick, which shows 60 seconds; one more second shows 59.
        view.sendCallback.onSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60秒", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", view.getText().toString());
        // A click during the countdown does nothing, so even a one-digit number produces no
        // failure.
        phone.setText("1");
        view.performClick();
        assertNull(failure[0]);

        // Sixty more seconds end the countdown: the view shows the resend text and is enabled
        // again. A click now checks the one-digit number and reports the invalid-number message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", view.getText().toString());
        assertTrue(view.enabled);
        view.performClick();
        assertEquals("请输入正确的手机号", failure[0]);
    }

    /**
     * Simulates a vertical drag: a -distance unconsumed scroll means content dragged down past its
     * top. One second of looper time then lets the release animation settle.
     */
    private static void pull(SwipeRefreshHelper refresh, int distance) {
        refresh.onNestedScrollAccepted(refresh.target, refresh.target, View.SCROLL_AXIS_VERTICAL);
        refresh.onNestedScroll(refresh.target, 0, 0, 0, -distance);
        refresh.onStopNestedScroll(refresh.target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Sends a down and an up at the same point with no move between them, then one second of
     * looper time.
     */
    private static void tap(SwipeRefreshHelper refresh, int y) {
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullPastTheTriggerRefreshesAndAShortPullSpringsBack() {
        activity.setContentView(R.layout.activity_main);
        SwipeRefreshHelper refresh = activity.findViewById(R.id.srl_refresh);
        int[] refreshes = new int[1];
        refresh.setOnRefreshListener(() -> refreshes[0]++);
        // The header height is the pull distance that triggers a refresh.
        int trigger = (int) refresh.headerHeight;

        // Half the trigger springs back with no refresh and header state 3; three times the
        // trigger starts one refresh, with header state 2.
        pull(refresh, trigger / 2);
        assertFalse(refresh.isRefreshing());
        assertEquals(0, refreshes[0]);
        assertEquals(3, refresh.headerView.state);

        pull(refresh, trigger * 3);
        assertTrue(refresh.isRefreshing());
        assertEquals(1, refreshes[0]);
        assertEquals(2, refresh.headerView.state);
        assertEquals("正在刷新...", refresh.headerView.statusText.getText().toString());
        // a tap is no pull: it neither cancels a refresh nor starts one
        tap(refresh, 10);
        assertTrue(refresh.isRefreshing());

        // Ending the refresh brings the header back to state 3; a later tap lower down starts
        // nothing, so the count stays at 1.
        refresh.setRefreshing(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(refresh.isRefreshing());
        assertEquals(3, refresh.headerView.state);
        tap(refresh, trigger * 3);
        assertFalse(refresh.isRefreshing());
        assertEquals(1, refreshes[0]);
    }
}

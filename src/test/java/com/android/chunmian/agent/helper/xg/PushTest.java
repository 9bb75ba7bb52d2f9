/*
 * Checks the XG push wiring through what it logs under one tag. Registration logs success with a
 * null account until a uuid is saved, and with that uuid afterwards. A notification click whose
 * JSON carries jump opens that address in the web screen. Other clicks and messages only log.
 */
package com.android.chunmian.agent.helper.xg;

import android.app.Application;
import android.os.Looper;

import com.android.chunmian.agent.TestSupport;
import com.android.chunmian.agent.helper.UserSession;
import com.android.chunmian.agent.ui.activity.WebViewActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static com.android.chunmian.agent.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    private boolean logged(String text) {
        // Matches a substring across every log line under the tag, so lines logged earlier in the
        // same test also count.
        return ShadowLog.getLogsForTag("woshangdan").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void registersAnonymouslyOrBoundToTheUuid() {
        // Clears the log first so that messages logged during setup cannot satisfy the check.
        ShadowLog.reset();
        XgPushRegistrar.initPush(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("account=null]注册成功"));

        UserSession.saveUuid(app, "uuid-42");
        XgPushRegistrar.initPush(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("account=uuid-42]注册成功"));
    }

    @Test
    public void aClickWithJumpOpensItAndOtherCallbacksLog() {
        XGPushManager.deliverClick(app, 0L, "{\"jump\":\"http://127.0.0.1/notice\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/notice", nextStarted().getStringExtra("web_url"));
        assertTrue(logged("通知被打开"));

        // This click has no jump key, so no screen starts. After it and the message, the cleared
        // and received lines are expected in the log.
        XGPushManager.deliverClick(app, 2L, "{\"other\":1}");
        XGPushManager.deliverMessage(app, "{\"key\":\"v\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertTrue(logged("通知被清除") && logged("收到消息"));
    }
}

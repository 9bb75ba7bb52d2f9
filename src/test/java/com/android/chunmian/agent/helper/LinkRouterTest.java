/*
 * Checks how LinkRouter handles link strings. Links in the app's chunmianbroker scheme toast, show
 * or hide the loading view, start the image picker for a result, or clear the token and open code
 * login. tel, intent and mailto links become system intents, and http(s) links open
 * WebViewActivity. Text that is not a link is toasted and refused.
 */
package com.android.chunmian.agent.helper;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.TestSupport;
import com.android.chunmian.agent.ui.activity.CodeLoginActivity;
import com.android.chunmian.agent.ui.activity.SelectPicWayActivity;
import com.android.chunmian.agent.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.android.chunmian.agent.TestSupport.nextStarted;
import static com.android.chunmian.agent.TestSupport.open;
import static com.android.chunmian.agent.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void appLinksToastLogInAndDriveTheLoadingAndUpload() {
        CodeLoginActivity screen = open(CodeLoginActivity.class, null);
        // The query value is percent-encoded UTF-8, and the toast shows it decoded.
        assertTrue(LinkRouter.openLink(screen, "chunmianbroker://toast?text=%E4%BD%A0%E5%A5%BD"));
        assertEquals("你好", toast());

        // addLoading and removeLoading act on the screen passed in, switching its loading_view
        // between VISIBLE and GONE.
        assertTrue(LinkRouter.openLink(screen, "chunmianbroker://addLoading"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_view).getVisibility());
        assertTrue(LinkRouter.openLink(screen, "chunmianbroker://removeLoading"));
        assertEquals(View.GONE, screen.findViewById(R.id.loading_view).getVisibility());

        assertTrue(LinkRouter.openLink(screen, "chunmianbroker://uploadImage"));
        assertEquals(SelectPicWayActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Takes the picker's start off the application's list too, so the check below reads the
        // login screen.
        nextStarted();

        UserSession.saveToken(app, "token");
        assertTrue(LinkRouter.openLink(screen, "chunmianbroker://login"));
        // The login link clears the saved token to an empty string, not null, before it opens code
        // login.
        assertEquals("", UserSession.getToken(app));
        assertEquals(CodeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void otherSchemesGoToTheSystemAndWebLinksToTheBrowser() {
        assertTrue(LinkRouter.openLink(app, "tel:4000000000"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // An intent: URI becomes an intent whose package comes from its package= part.
        assertTrue(LinkRouter.openLink(app, "intent://scan/#Intent;scheme=zxing;package=com.example.scan;end"));
        assertEquals("com.example.scan", nextStarted().getPackage());

        assertTrue(LinkRouter.openLink(app, "mailto:agent@example.com"));
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:agent@example.com", mail.getDataString());

        assertTrue(LinkRouter.openLink(app, "https://127.0.0.1/page"));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://127.0.0.1/page", web.getStringExtra("web_url"));

        // With -1 and true, the same web link is refused: the call returns false and starts
        // nothing.
        assertFalse(LinkRouter.openLinkWithOptions(app, "https://127.0.0.1/page", -1, true));
        assertNull(nextStarted());
    }

    @Test
    public void aBadLinkIsToasted() {
        assertFalse(LinkRouter.openLink(app, "no link here"));
        assertEquals("跳转链接不正确", toast());
        // An empty link is refused as well and starts nothing.
        assertFalse(LinkRouter.openLink(app, ""));
        assertNull(nextStarted());
    }
}

/*
 * Drives the user-verification flow end to end under Robolectric against a stub API server. One
 * helper logs in by SMS code and opens the verify screen. Another presses the verify button, runs
 * the launched SDK authorisation activity and feeds that page's result back to the verify screen.
 * The tests check that agreeing marks the session verified and moves on to the main screen, that
 * cancelling or an altered "sign" extra only shows a toast, and that notifications posted by id
 * finish only the activities listening for that id.
 */
package com.android.chunmian.agent.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.chunmian.agent.TestSupport;
import com.android.chunmian.agent.helper.UserSession;
import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.android.moblie.zmxy.antgroup.creditsdk.app.SDKActivity;
import com.lorrora.android.uitoolkit.notify.center.NotifyCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubApiServer;

import static com.android.chunmian.agent.TestSupport.nextStarted;
import static com.android.chunmian.agent.TestSupport.open;
import static com.android.chunmian.agent.TestSupport.toast;
import static com.android.chunmian.agent.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    /**
     * Stub server from TestSupport, read here for the SMS code it last issued to a number.
     */
    private StubApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // CreditApp is a singleton (see getOrCreateInstance in CreditAppTest), so it is destroyed
        // after every test to keep one test's pending listener out of the next.
        CreditApp.destroy();
    }

    /**
     * Logs in on the code-login screen and returns the verify screen that login starts. The stub
     * server records the code it sends, so the helper polls until a code exists for this number
     * and types it back. It then waits for a non-empty session token before reading nextStarted(),
     * so the login round trip has finished first.
     */
    private UserVerifyActivity verifyScreenAfterLogin(String mobile) {
        CodeLoginActivity login = open(CodeLoginActivity.class, null);
        login.etPhoneLogin.setText(mobile);
        login.sendSmsCodeView.performClick();
        waitFor(() -> server.lastCode(mobile) != null);
        login.etCodeLogin.setText(server.lastCode(mobile));
        login.btnLogin.performClick();
        waitFor(() -> !UserSession.getToken(app).isEmpty());
        return open(UserVerifyActivity.class, nextStarted());
    }

    /** Next step, then the authorisation page; answers the page's result to the verify screen. */
    private ShadowActivity.IntentForResult authorise(UserVerifyActivity verify, String button) {
        ShadowActivity shadow = shadowOf(verify);
        while (shadow.getNextStartedActivityForResult() != null) {
            // what other screens started before
        }
        // Runs the tasks already posted to the main looper so the verify screen's own setup has
        // finished before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        verify.btnVerify.performClick();
        // The click starts the SDK page only after asynchronous work, so the test polls with peek,
        // which leaves the request queued for the get on the next line.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // Builds the real SDKActivity from the requested intent, so the page's own buttons decide
        // the result code and data.
        SDKActivity page = Robolectric.buildActivity(SDKActivity.class, request.intent).setup().get();
        findButton(page.getWindow().getDecorView(), button).performClick();
        // Delivers the page's result to the verify screen as the answer to that same request, as
        // the system would after the page finishes.
        shadowOf(verify).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return request;
    }

    /**
     * Depth-first search of the view tree for the first Button whose text matches exactly; it
     * returns null when none does, so a wrong label shows up as a NullPointerException at the
     * click.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void agreeingVerifiesTheUserClosesLoginAndOpensMain() {
        CodeLoginActivity login = open(CodeLoginActivity.class, null);
        UserVerifyActivity verify = verifyScreenAfterLogin("13800000003");
        // The stub account for this number has a name and ID number, which the verify screen fills
        // in on its own.
        assertEquals("王五", verify.etName.getText().toString());
        assertEquals("110101199303033456", verify.etIdNumber.getText().toString());

        ShadowActivity.IntentForResult request = authorise(verify, "同意授权");
        // 8001 is the request code used for the authorisation page; CreditAppTest registers its
        // listener under the same code.
        assertEquals(8001, request.requestCode);
        waitFor(verify::isFinishing);
        assertEquals("认证成功", toast());
        assertTrue(UserSession.isVerified(app));
        // The login screen opened first must also be finishing after a successful verification,
        // not only the verify screen.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelAndRefusalAreToasted() {
        UserVerifyActivity verify = verifyScreenAfterLogin("13800000001");
        authorise(verify, "取消");
        waitFor(() -> "认证取消".equals(toast()));
        // After a cancel the progress bar is hidden and the screen stays open for another try.
        assertEquals(View.GONE, verify.progressBar.getVisibility());
        assertFalse(verify.isFinishing());

        // a request that is not the one issued to this user is refused
        verify.getIntent().putExtra("sign", "forged");
        ((com.android.chunmian.agent.presenter.UserVerifyPresenter) verify.presenter).init();
        // The agree button is used here, so the failure toast comes from the refused request and
        // not from a cancel.
        authorise(verify, "同意授权");
        waitFor(() -> "认证失败，请重新尝试".equals(toast()));
        assertFalse(UserSession.isVerified(app));
    }

    @Test
    public void eventsReachOnlyTheirListenersAndNotAfterUnregister() {
        // This screen is created and fully destroyed before any post, so it must no longer receive
        // notifications.
        ActivityController<CodeLoginActivity> gone = Robolectric.buildActivity(CodeLoginActivity.class).setup();
        gone.pause().stop().destroy();
        CodeLoginActivity login = open(CodeLoginActivity.class, null);
        WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra("web_url", "http://127.0.0.1/p"));

        // Id 1 finishes only the login screen; the browser is finished only when id 2 is posted.
        NotifyCenter.getInstance().post(1, null);
        assertTrue(login.isFinishing());
        assertFalse(web.isFinishing());
        assertFalse(gone.get().isFinishing());
        NotifyCenter.getInstance().post(2, null);
        assertTrue(web.isFinishing());
    }
}

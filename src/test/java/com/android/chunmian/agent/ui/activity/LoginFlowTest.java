/*
 * Drives the startup and code-login screens against the stub server. Startup waits one second,
 * then opens login unless a token is saved and the user is verified, in which case it opens the
 * main screen. A push click sends startup to the web screen first. The login screen checks phone
 * and code lengths, shows errors under the form, and sends verified users to the main screen and
 * unverified users to verification.
 */
package com.android.chunmian.agent.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.chunmian.agent.helper.UserSession;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubApiServer;

import static com.android.chunmian.agent.TestSupport.nextStarted;
import static com.android.chunmian.agent.TestSupport.open;
import static com.android.chunmian.agent.TestSupport.toast;
import static com.android.chunmian.agent.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private StubApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = com.android.chunmian.agent.TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    private String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void startupWaitsASecondThenOpensLoginOrMain() {
        StartupActivity startup = open(StartupActivity.class, null);
        // At 900 ms nothing has started. The next 100 ms reaches the one-second delay, which
        // starts login and finishes startup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(CodeLoginActivity.class.getName(), className(nextStarted()));
        assertTrue(startup.isFinishing());

        // A token alone still leads to login; the main screen opens only once verified is saved as
        // well.
        UserSession.saveToken(app, "token");
        open(StartupActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(CodeLoginActivity.class.getName(), className(nextStarted()));
        UserSession.saveVerified(app, true);
        open(StartupActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
    }

    @Test
    public void pushClickOpensItsUrlBeforeTheNextScreen() {
        // The intent deliverClick returns is used as the launch intent, and its push_url opens in
        // the web screen.
        Intent launch = XGPushManager.deliverClick(app, 0L, "{\"push_url\":\"http://127.0.0.1/news\"}");
        open(StartupActivity.class, launch);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), className(web));
        assertEquals("http://127.0.0.1/news", web.getStringExtra("web_url"));
    }

    @Test
    public void sendCodeShowsAtElevenDigitsAndStartsTheCountdown() {
        CodeLoginActivity login = open(CodeLoginActivity.class, null);
        // Ten digits keep the send-code view INVISIBLE, not GONE. The eleventh digit shows it and
        // moves focus to the code field.
        login.etPhoneLogin.setText("1380000000");
        assertEquals(View.INVISIBLE, login.sendSmsCodeView.getVisibility());
        login.etPhoneLogin.setText("13800000001");
        assertEquals(View.VISIBLE, login.sendSmsCodeView.getVisibility());
        assertTrue(login.etCodeLogin.hasFocus());

        login.sendSmsCodeView.performClick();
        waitFor(() -> "发送验证码成功".equals(toast()));
        // The stub issued a six-digit code. The button then shows the 60-second countdown, and the
        // loading view is hidden again.
        assertEquals(6, server.lastCode("13800000001").length());
        assertEquals("60秒", login.sendSmsCodeView.getText().toString());
        assertEquals(View.GONE, login.loadingView.getVisibility());
    }

    @Test
    public void sendCodeErrorsShowUnderTheForm() {
        CodeLoginActivity login = open(CodeLoginActivity.class, null);
        login.etPhoneLogin.setText("138");
        login.sendSmsCodeView.performClick();
        // A number this short is rejected on screen, so the error is set right after the click
        // with no request.
        assertEquals("请输入正确的手机号", login.tvLoginError.getText().toString());

        login.tvLoginError.setText("");
        // This eleven-character text with dashes gets past the screen's own check. The error
        // therefore arrives only after the server rejects it, and it is also toasted.
        login.etPhoneLogin.setText("138-0000-01");
        login.sendSmsCodeView.performClick();
        waitFor(() -> login.tvLoginError.length() > 0);
        assertEquals("请输入正确的手机号", login.tvLoginError.getText().toString());
        assertEquals("请输入正确的手机号", toast());
    }

    /**
     * Requests a code, waits until the stub holds it, types it in and clicks login; the login
     * button must already be enabled by then.
     */
    private CodeLoginActivity loginWithCode(String mobile) {
        CodeLoginActivity login = open(CodeLoginActivity.class, null);
        login.etPhoneLogin.setText(mobile);
        login.sendSmsCodeView.performClick();
        waitFor(() -> server.lastCode(mobile) != null);
        login.etCodeLogin.setText(server.lastCode(mobile));
        assertTrue(login.btnLogin.isEnabled());
        login.btnLogin.performClick();
        return login;
    }

    @Test
    public void verifiedUserLogsInToTheMainScreen() {
        CodeLoginActivity login = loginWithCode("13800000002");
        // The screen finishes once the login reply is handled, and by then the token, uuid and
        // verified flag are saved.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), className(nextStarted()));
        assertFalse(UserSession.getToken(app).isEmpty());
        assertFalse(UserSession.getUuid(app).isEmpty());
        assertTrue(UserSession.isVerified(app));
    }

    @Test
    public void unverifiedUserGoesToVerificationWithNameAndIdNumber() {
        // The stub treats this number as unverified. Login saves a token but opens verification
        // with the name, the ID number and a non-empty sign.
        loginWithCode("13800000001");
        waitFor(() -> !UserSession.getToken(app).isEmpty());
        Intent verify = nextStarted();
        assertEquals(UserVerifyActivity.class.getName(), className(verify));
        assertEquals("张三", verify.getStringExtra("key_user_name"));
        assertEquals("110101199001011234", verify.getStringExtra("key_from_id"));
        assertFalse(verify.getStringExtra("sign").isEmpty());
        assertFalse(UserSession.isVerified(app));
    }

    @Test
    public void wrongCodeShowsTheErrorUnderTheForm() {
        CodeLoginActivity login = open(CodeLoginActivity.class, null);
        login.etPhoneLogin.setText("13800000002");
        // Uses whichever of 000000 and 111111 differs from the stub's last code for this number,
        // so the code is wrong.
        login.etCodeLogin.setText("000000".equals(server.lastCode("13800000002")) ? "111111" : "000000");
        login.btnLogin.performClick();
        waitFor(() -> login.tvLoginError.length() > 0);
        assertEquals("验证码错误或已过期", login.tvLoginError.getText().toString());
        // After the failure, the progress bar is hidden and the button reads 登录 again.
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertEquals("登录", login.btnLogin.getText().toString());
    }

    @Test
    public void loginEnablesOnlyAtElevenAndSixAfterEitherFieldChanges() {
        CodeLoginActivity login = open(CodeLoginActivity.class, null);
        // Enablement is rechecked when either field changes: a six-digit code with no phone stays
        // disabled until the phone reaches 11 digits.
        login.etCodeLogin.setText("123456");
        assertFalse(login.btnLogin.isEnabled());
        login.etPhoneLogin.setText("13800000002");
        assertTrue(login.btnLogin.isEnabled());
        login.etCodeLogin.setText("12345");
        assertFalse(login.btnLogin.isEnabled());
        login.etCodeLogin.setText("123456");
        assertTrue(login.btnLogin.isEnabled());
        login.etPhoneLogin.setText("1380000000");
        assertFalse(login.btnLogin.isEnabled());

        // goLogin checks the phone before the code and sets a separate error text for each.
        login.goLogin();
        assertEquals("请输入正确的手机号", login.tvLoginError.getText().toString());
        login.etPhoneLogin.setText("13800000002");
        login.etCodeLogin.setText("123");
        login.goLogin();
        assertEquals("请输入正确的验证码", login.tvLoginError.getText().toString());
    }
}

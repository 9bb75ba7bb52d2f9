/*
 * Drives the main screen, the user page and the debug environment switcher against the stub
 * server. The main screen loads partner search and sets device and location cookies once a
 * location comes. A pull refreshes until the page finishes. Same-page links stay in the web view
 * and other links go to the web screen. Back steps through web history before a double-press exit.
 * Opening also checks for a new version and a patch, and a for_finish intent or a patch result
 * restarts the screen. The user page lists the name and menus, and a confirmed logout finishes
 * every open screen and ends the session.
 */
package com.android.chunmian.agent.ui.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.TestSupport;
import com.android.chunmian.agent.config.AgentConfig;
import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.helper.EnvironmentHelper;
import com.android.chunmian.agent.helper.PrefsHelper;
import com.android.chunmian.agent.helper.UserSession;
import com.android.chunmian.agent.ui.dialog.ConfirmDialog;
import com.lorrora.android.uitoolkit.view.environment.EnvironmentInputDialog;
import com.lorrora.android.uitoolkit.view.environment.SwitchEnvironmentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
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
public class MainScreenTest {

    private StubApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    private static void pull(MainActivity main, int distance) {
        // Fakes a drag by sending the refresh layout nested-scroll calls from the web view. A
        // negative dy is an overscroll at the top, so pull(main, 400) pulls down 400 pixels, and
        // one second then lets the layout settle.
        View content = main.webView;
        main.srlRefresh.onNestedScrollAccepted(content, content, View.SCROLL_AXIS_VERTICAL);
        main.srlRefresh.onNestedScroll(content, 0, 0, 0, -distance);
        main.srlRefresh.onStopNestedScroll(content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void mainScreenShowsPartnerSearchWithCookiesRefreshAndRouting() {
        MainActivity main = open(MainActivity.class, null);
        WebView web = main.webView.getWebView();
        assertEquals(ApiUrls.partnerSearchUrl, shadowOf(web).getLastLoadedUrl());
        // with no fix yet the failed fix sets no location, and locating goes on until one comes
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(String.valueOf(CookieManager.getInstance().getCookie(ApiUrls.partnerSearchUrl)).contains("latitude"));
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // A GPS location of 30.25, 120.5 stamped now, which the cookies are expected to carry.
        fix.setLatitude(30.25);
        fix.setLongitude(120.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Two seconds of looper time let locating run again now that GPS is enabled and has a
        // location.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> String.valueOf(CookieManager.getInstance().getCookie(ApiUrls.partnerSearchUrl)).contains("latitude"));
        String cookies = CookieManager.getInstance().getCookie(ApiUrls.partnerSearchUrl);
        assertTrue(cookies, cookies.contains("device=Android") && cookies.contains("latitude=30.25")
                && cookies.contains("longitude=120.5"));

        pull(main, 400);
        // A 400-pixel pull starts a refresh, and pullRefreshing records that the reload came from
        // a pull.
        assertTrue(main.srlRefresh.isRefreshing());
        assertTrue(main.pullRefreshing);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Finishing the page load ends the pull refresh and clears the flag.
        client.onPageFinished(web, ApiUrls.partnerSearchUrl);
        assertFalse(main.pullRefreshing);
        assertFalse(main.srlRefresh.isRefreshing());

        // The search URL with a query stays in this web view (false). Another address is taken
        // over and opened in WebViewActivity.
        assertFalse(client.shouldOverrideUrlLoading(web, ApiUrls.partnerSearchUrl + "?page=2"));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/partner/1"));
        assertEquals("http://127.0.0.1/partner/1", nextStarted().getStringExtra("web_url"));

        main.findViewById(R.id.user_center).performClick();
        assertEquals(UserHomeActvity.class.getName(), nextStarted().getComponent().getClassName());
        // Idling runs the re-enable task that ButterKnife's debounce posted, so the second click
        // is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_contract).performClick();
        assertEquals(ApiUrls.partnerContractUrl, nextStarted().getStringExtra("web_url"));
    }

    @Test
    public void backGoesThroughWebHistoryThenNeedsADoublePress() {
        MainActivity main = open(MainActivity.class, null);
        shadowOf(main.webView.getWebView()).pushEntryToHistory("http://127.0.0.1/a");
        shadowOf(main.webView.getWebView()).pushEntryToHistory("http://127.0.0.1/b");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // After one goBack, the web view is at its first entry, so the next press shows the exit
        // toast and also returns false.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(main.webView.getWebView()).getGoBackInvocations());
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再次点击返回退出", toast());
        // a second press within two seconds goes to the system's back, which leaves the app
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void forFinishIntentClosesTheTask() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent hands the extra to the running screen, which finishes itself.
        controller.newIntent(new Intent().putExtra("for_finish", true));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void newerVersionPromptsAndDecliningAForcedOneClosesTheMainScreen() {
        MainActivity same = open(MainActivity.class, null);
        // The platform parameter marks the version check. Another 200 ms lets its reply arrive,
        // and with the stub at 1.0.0 no dialog appears.
        waitFor(() -> server.lastParams().containsKey("platform"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        try {
            // Publishes 1.0.1 as forced. The next main screen shows its notes in a dialog, and the
            // negative button finishes that screen but not the earlier one.
            server.publishVersion("1.0.1", true, "修复问题", "http://127.0.0.1/agent.apk");
            MainActivity main = open(MainActivity.class, null);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("修复问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(main.isFinishing());
            assertFalse(same.isFinishing());
        } finally {
            // Puts the published version back, because the stub is shared by later tests in the
            // process.
            server.publishVersion("1.0.0", false, "", "");
        }
    }

    @Test
    public void hotfixCleansOrFetchesThePatchAndItsResultRestartsMain() {
        // With no patch published, a stored patch_version is removed when the main screen opens.
        app.getSharedPreferences("tinker_helper", Context.MODE_PRIVATE).edit().putString("patch_version", "old").commit();
        open(MainActivity.class, null);
        waitFor(() -> !app.getSharedPreferences("tinker_helper", Context.MODE_PRIVATE).contains("patch_version"));
        try {
            server.publishPatch("7", new byte[]{1, 2, 3});
            open(MainActivity.class, null);
            waitFor(() -> "7".equals(app.getSharedPreferences("tinker_helper", Context.MODE_PRIVATE).getString("patch_version", null)));
            // Publishing patch 7 with three bytes makes the app save patch_7.apk of that size and
            // record version 7.
            assertEquals(3, new File(app.getFilesDir(), "patch_7.apk").length());
        } finally {
            server.publishPatch(null, null);
        }
        // Discards an earlier started intent, so the next one read comes from the broadcast.
        nextStarted();
        // The PATCH_RESULT broadcast, named from the package, restarts MainActivity with
        // for_finish set.
        app.sendBroadcast(new Intent(app.getPackageName() + ".PATCH_RESULT"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("for_finish", false));
    }

    @Test
    public void userPageShowsNameAndMenusAndOpensARowOnce() throws Exception {
        TestSupport.loginAs("13800000002");
        UserHomeActvity home = open(UserHomeActvity.class, null);
        waitFor(() -> home.tvUser.length() > 0);
        assertEquals("李四", home.tvUser.getText().toString());
        ListView rows = home.labelList;
        // The stub's home reply for this user has two menus, and the first row's label is 我的客户.
        assertEquals(2, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("我的客户", ((TextView) row.findViewById(R.id.tv_label)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two quick clicks on the row open its link only once, so the second nextStarted below is
        // null.
        row.performClick();
        row.performClick();
        assertEquals("http://127.0.0.1/v2/partner/customers", nextStarted().getStringExtra("web_url"));
        assertNull(nextStarted());

        // An empty list keeps the adapter's two rows and shows the error stub.
        home.showMenus(new java.util.ArrayList<>());
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.vsError.getVisibility());
    }

    @Test
    public void logoutConfirmedClosesTheScreensAndEndsTheSession() throws Exception {
        String token = TestSupport.loginAs("13800000002");
        MainActivity main = open(MainActivity.class, null);
        WebViewActivity web = open(WebViewActivity.class, new Intent().putExtra("web_url", "http://127.0.0.1/page"));
        UserVerifyActivity verify = open(UserVerifyActivity.class, new Intent());
        UserHomeActvity home = open(UserHomeActvity.class, null);
        waitFor(() -> home.tvUser.length() > 0);
        while (nextStarted() != null) {
            // clears what the screens started
        }

        home.btnLogout.performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定退出登录吗", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // In this dialog, the negative button is the one that confirms logout.
        dialog.findViewById(R.id.btn_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.isFinishing() && web.isFinishing() && verify.isFinishing() && home.isFinishing());
        // Logout also clears the open web page's local storage by loading a javascript: URL.
        assertEquals("javascript:_vm.localStorage.clear()", shadowOf(web.webview).getLastLoadedUrl());
        assertEquals(CodeLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", UserSession.getToken(app));
        // The stub drops the old token only once the app's logout request reaches it, so this
        // waits on that request.
        waitFor(() -> !server.hasToken(token));
    }

    @Test
    public void environmentSwitcherSavesTheChoiceAndRestartsMain() {
        // debugMode makes the floating environment button appear. It is reset in finally because
        // the flag is static and shared by later tests.
        AgentConfig.debugMode = true;
        try {
            open(UserHomeActvity.class, null);
            open(CodeLoginActivity.class, null);
            MainActivity main = open(MainActivity.class, null);
            View button = main.findViewById(android.R.id.content).findViewWithTag("float_environment_button");
            button.performClick();
            SwitchEnvironmentDialog dialog = (SwitchEnvironmentDialog) ShadowDialog.getLatestDialog();
            ListView list = dialog.findViewById(com.lorrora.android.uitoolkit.R.id.list);
            // The dialog lists two environments: the dev API base address and the production
            // entry.
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("http://api-dev.example/api/v2/",
                    ((TextView) list.getAdapter().getView(0, null, list).findViewById(com.lorrora.android.uitoolkit.R.id.content)).getText().toString());
            assertEquals("正式环境",
                    ((TextView) list.getAdapter().getView(1, null, list).findViewById(com.lorrora.android.uitoolkit.R.id.title)).getText().toString());

            dialog.findViewById(com.lorrora.android.uitoolkit.R.id.add).performClick();
            EnvironmentInputDialog input = (EnvironmentInputDialog) ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(com.lorrora.android.uitoolkit.R.id.input_environment)).setText("12");
            input.findViewById(com.lorrora.android.uitoolkit.R.id.confirm_switch).performClick();

            String chosen = "http://dev12.apitest.example/api/v3/";
            assertEquals(chosen, PrefsHelper.getString(app, "key_environment", null));
            Intent restart = nextStarted();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue(restart.getBooleanExtra("for_finish", false));
            // Reloading from preferences sets ApiUrls.apiV2BaseUrl to the saved address.
            EnvironmentHelper.loadEnvironment(app);
            assertEquals(chosen, ApiUrls.apiV2BaseUrl);
        } finally {
            AgentConfig.debugMode = false;
        }
    }
}

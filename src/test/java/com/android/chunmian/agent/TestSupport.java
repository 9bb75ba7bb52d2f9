/*
 * Lets tests drive real screens against one stub API server per test process. server() starts the
 * stub once. On every call it resets shared static state, stores the stub's address as the
 * environment and rebuilds both service managers from it. It must run before loginAs, which reads
 * codes from that server. The other helpers step the main looper, build activities and read what
 * the app started or toasted.
 */
package com.android.chunmian.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.data.UserLoginEntity;
import com.android.chunmian.agent.helper.UserSession;
import com.android.chunmian.agent.helper.EnvironmentHelper;
import com.android.chunmian.agent.helper.LocationHelper;
import com.android.chunmian.agent.helper.PrefsHelper;
import com.android.chunmian.agent.manager.ApiServiceManager;
import com.android.chunmian.agent.manager.RetrofitServiceManager;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at the stub API server on this machine through its own environment setting,
 * and runs the main looper until replies have come back.
 */
public final class TestSupport {

    /**
     * Shared by every test in the process; base keeps the address start() returned so later tests
     * can configure against it.
     */
    private static StubApiServer server;
    private static String base;

    public static StubApiServer server() throws IOException {
        if (server == null) {
            server = new StubApiServer();
            base = server.start();
        }
        Application app = RuntimeEnvironment.getApplication();
        // one per process, while each test has a new Application and main looper: the location
        // client, and ButterKnife's debounce, which a dropped looper task would leave shut
        try {
            java.lang.reflect.Field client = LocationHelper.class.getDeclaredField("locationClient");
            client.setAccessible(true);
            // Set to null so no client built for an earlier test's Application is kept.
            client.set(null, null);
            java.lang.reflect.Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The address is saved before loadEnvironment reads it, so ApiUrls.apiV2BaseUrl already
        // points at the stub when both managers are built from it.
        PrefsHelper.putString(app, "key_environment", base);
        EnvironmentHelper.loadEnvironment(app);
        RetrofitServiceManager.initialize(app, ApiUrls.apiV2BaseUrl);
        ApiServiceManager.initialize(app, ApiUrls.apiV2BaseUrl);
        return server;
    }

    /** Logs in through the app's own API service, as the login screen does. */
    public static String loginAs(String mobile) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Asks for a code first, because lastCode returns only a code the stub has issued for this
        // number; server() must have run, or server is null.
        RetrofitServiceManager.getService().sendSmsCode(mobile).execute();
        UserLoginEntity login = RetrofitServiceManager.getService()
                .loginByCode(mobile, server.lastCode(mobile)).execute().body().getData();
        UserSession.saveToken(app, login.getToken());
        UserSession.saveUuid(app, login.getUuid());
        UserSession.saveVerified(app, login.userVerify());
        return login.getToken();
    }

    public static void waitFor(BooleanSupplier condition) {
        // Polls for up to 10 seconds. Each pass runs the due main-looper tasks, so Retrofit
        // callbacks posted there are delivered, then checks the condition and sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity the app started, opened as Android would. */
    public static Activity openNext() throws ClassNotFoundException {
        Intent next = nextStarted();
        // If nothing was started, next is null and this throws.
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static Intent nextStarted() {
        // Each call removes the intent it returns, so repeated calls walk the started activities
        // in order and give null once none remain.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

package stubserver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.helper.EnvironmentHelper;
import com.android.chunmian.agent.helper.PrefsHelper;
import com.android.chunmian.agent.manager.ApiServiceManager;
import com.android.chunmian.agent.manager.RetrofitServiceManager;
import com.android.chunmian.agent.ui.activity.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test, it asserts nothing): runs the app under Robolectric, its host, with
 * the stub API server on this machine, starts the manifest's launcher activity, runs its clock
 * on and prints the screen it reached and what that screen shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubApiServer server = new StubApiServer();
        String base = server.start();
        // the app's own environment setting, read and applied as a debug build does
        PrefsHelper.putString(app, "key_environment", base);
        EnvironmentHelper.loadEnvironment(app);
        RetrofitServiceManager.initialize(app, ApiUrls.apiV2BaseUrl);
        ApiServiceManager.initialize(app, ApiUrls.apiV2BaseUrl);
        System.out.println("Stub API server: " + base);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(StartupActivity.class, launcher).setup().get();
        print(activity);
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(app.getMainLooper()).idle();
            print(activity);
        }
        server.stop();
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printViews(activity.getWindow().getDecorView(), "  ");
    }

    private static void printViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println(indent + "[input] " + ((EditText) view).getHint() + ": " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[text] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

/*
 * Splash screen that posts a startup task to run after one second; navigateNext opens the main
 * screen for a logged-in and verified user, otherwise code login. On each resume it checks for a
 * push notification click and opens the push_url found in that click's JSON custom content. The
 * posted task lives on a handler whose callbacks are all dropped in onDestroy.
 */
package com.android.chunmian.agent.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.helper.LinkRouter;
import com.android.chunmian.agent.helper.UserSession;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONObject;

public class StartupActivity extends AppCompatActivity {

    private Handler handler = new Handler();

    /**
     * A null result, empty content, a missing or null push_url, or unparsable JSON all open
     * nothing. Parse errors are only printed.
     */
    private void handlePushClick(XGPushClickedResult result) {
        if (result != null) {
            String customContent = result.getCustomContent();
            if (!TextUtils.isEmpty(customContent)) {
                // 自定义key-value
                try {
                    JSONObject obj = new JSONObject(customContent);
                    if (!obj.isNull("push_url")) {
                        String url = obj.getString("push_url");
                        LinkRouter.openLinkWithOptions(this, url, 0, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * finish runs after whichever screen is started, so pressing back there does not return to the
     * splash.
     */
    final void navigateNext() {
        if (isSessionReady()) {
            MainActivity.start(this);
        } else {
            CodeLoginActivity.start(this);
        }
        finish();
    }

    private boolean isSessionReady() {
        boolean isLogin = UserSession.isLoggedIn(this);
        boolean isVerified = UserSession.isVerified(this);
        // Both flags are required, so a logged-in but unverified user is sent to code login.
        return isLogin && isVerified;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        handler.postDelayed(new StartupInitRunnable(this), 1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            handlePushClick(click);
        }
    }

    @Override
    protected void onDestroy() {
        // A screen left within the first second opens nothing afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

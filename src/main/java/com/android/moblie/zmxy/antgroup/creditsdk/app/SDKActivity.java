/*
 * Full-screen host activity for the authorization page. onCreate builds a title-less layout whose
 * root container carries the id H5_FRAGMENT_ID, and hands the launch intent's extras to a
 * DefaultUiManager. Key presses go to the fragment found in that container when it is an instance
 * of a, and to default handling otherwise. The pause, resume and destroy callbacks only log.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RelativeLayout;

import com.android.moblie.zmxy.antgroup.creditsdk.ui.DefaultUiManager;
import com.android.moblie.zmxy.antgroup.creditsdk.ui.UiManager;
import com.android.moblie.zmxy.antgroup.creditsdk.util.Logger;
import com.antgroup.zmxy.mobile.android.container.ui.a;

public class SDKActivity extends FragmentActivity {
    /**
     * Set as the root layout's id, and used by getCurrentFragment, so only fragments placed in
     * that root view are found.
     */
    public static final int H5_FRAGMENT_ID = 1987;
    static final String TAG = "SDKActivity";
    UiManager manager;

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(H5_FRAGMENT_ID);
    }

    public UiManager getManager() {
        return this.manager;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads AsyncTask on the main thread before any background use.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable th) {
        }
        // Must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout containerView = new RelativeLayout(this);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(rl);
        containerView.setId(H5_FRAGMENT_ID);
        setContentView(containerView);
        this.manager = new DefaultUiManager(this);
        this.manager.init(getIntent().getExtras());
        Logger.getInstance().debug(TAG, "SDK activity create");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.getInstance().debug(TAG, "SDK activity destroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getCurrentFragment();
        // When the fragment is an a, its answer is returned and super.onKeyDown is never called.
        // So when it returns false, the key gets no default handling here.
        return (fragment == null || !(fragment instanceof a)) ? super.onKeyDown(keyCode, event) : ((a) fragment).a(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.getInstance().debug(TAG, "SDK activity pause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.getInstance().debug(TAG, "SDK activity resume");
    }
}

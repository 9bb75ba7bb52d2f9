/*
 * Coordinates the authorization flow as a process-wide singleton. Creating the instance sets up
 * the executor, the container and the pending-listener map, and starts an asynchronous token
 * request whose callback fills BaseApi's shared ext model. authenticate registers the caller's
 * listener under request code 8001 on the executor and launches CreditAuthenticate. The static
 * onActivityResult removes that listener and reports cancel, error or completion on the main
 * thread. destroy tears down the executor, container and map; after that, authenticate and
 * onActivityResult do nothing until a new instance is created.
 */
package com.android.moblie.zmxy.antgroup.creditsdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.alipayzhima.apmobilesecuritysdk.face.d;
import com.alipayzhima.apmobilesecuritysdk.face.f;
import com.android.moblie.zmxy.antgroup.creditsdk.api.BaseApi;
import com.android.moblie.zmxy.antgroup.creditsdk.api.CreditAuthenticate;
import com.android.moblie.zmxy.antgroup.creditsdk.task.executor.DefaultTaskExecutor;
import com.android.moblie.zmxy.antgroup.creditsdk.task.executor.TaskExecutor;
import com.android.moblie.zmxy.antgroup.creditsdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class CreditApp {

    public static final String KEY_ERROR_CODE = "errorCode";

    /**
     * Pending listeners keyed by request code. addListener and onActivityResult also use it as
     * their lock. It is null after destroy.
     */
    static SparseArray<ICreditListener> taskMap;
    public static final String BUILD = "RELEASE";
    public static final boolean IS_DEBUG = false;
    public static final String VERSION = "1.0";
    private static final String TAG = "CreditSDK";
    private static CreditApp app;
    /**
     * The executor is static, so after destroy both authenticate and onActivityResult find null
     * and do nothing.
     */
    private static TaskExecutor executor;

    /**
     * Reached only from getOrCreateInstance under its class lock. The token request answers
     * through the callback, so an authenticate made before the callback arrives sends the shared
     * model with its fields unset.
     */
    private CreditApp(final Context context) {
        executor = new DefaultTaskExecutor();
        com.antgroup.zmxy.mobile.android.container.a.a(context);
        taskMap = new SparseArray<>();
        Logger.getInstance().info(TAG, "token init");
        com.alipayzhima.apmobilesecuritysdk.face.a.a(context).a(0, getArgs(), new d() {
            @Override
            public void onResult(f mdr) {
                Logger.getInstance().info(TAG, "token back");
                BaseApi.buildExtModel(mdr, com.alipayzhima.security.mobile.module.deviceinfo.a.a().j(),
                        com.alipayzhima.security.mobile.module.deviceinfo.a.a().j(), com.alipayzhima.security.mobile.module.deviceinfo.a.a().i
                                (), com.alipayzhima.security.mobile.module.deviceinfo.a.a().e(context));
            }
        });
        Logger.getInstance().info(TAG, "sdk created");
    }

    // Returns false when a request with this code is already pending.
    final boolean addListener(ICreditListener listener, int requestCode) {
        // A null listener with a new code returns true but stores nothing, so the launch goes
        // ahead and its result is later dropped as having no callback.
        boolean executable = true;
        synchronized (taskMap) {
            if (taskMap.indexOfKey(requestCode) >= 0) {
                Logger.getInstance().info(TAG, "operation already in the queue.");
                executable = false;
            } else if (!(listener == null || taskMap.indexOfKey(requestCode) >= 0)) {
                Logger.getInstance().debug("jdoe", "add task:" + requestCode);
                taskMap.put(requestCode, listener);
            }
        }
        return executable;
    }

    /**
     * Shares the class lock with getOrCreateInstance, so no instance can be built midway through
     * teardown. Afterwards getOrCreateInstance creates a fresh executor and map.
     */
    public static synchronized void destroy() {
        if (app != null) {
            Logger.getInstance().info(TAG, "credit sdk destroy");
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
            com.antgroup.zmxy.mobile.android.container.a.c();
            taskMap.clear();
            taskMap = null;
            app = null;
        }
    }

    private Map<String, String> getArgs() {
        Map<String, String> args = new HashMap<>();
        args.put("tid", "");
        args.put("utdid", "");
        args.put("userId", "");
        return args;
    }

    /**
     * Lazily builds the singleton; later calls ignore the context they are given.
     */
    public static synchronized CreditApp getOrCreateInstance(Context context) {
        if (app == null) {
            app = new CreditApp(context);
        }
        return app;
    }

    /**
     * The work runs on the executor. Removing the listener means a repeated result with the same
     * code is ignored, and a new authenticate for that code is allowed again.
     */
    public static void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Logger.getInstance().info(TAG, "onActivityResult");
        if (executor == null) {
            Logger.getInstance().debug(TAG, "on activity result, but no executor");
        } else {
            executor.execute(new Runnable() {
                public void run() {
                    // The map may already be gone if destroy ran before this task; it is read once.
                    final SparseArray<ICreditListener> taskMap = CreditApp.taskMap;
                    if (taskMap != null) {
                        final ICreditListener listener;
                        synchronized (taskMap) {
                            if (taskMap.indexOfKey(requestCode) < 0) {
                                Logger.getInstance().info(CreditApp.TAG, "on Activity Result, but has no callbacks: " + requestCode);
                                return;
                            }
                            listener = taskMap.get(requestCode);
                            taskMap.remove(requestCode);
                        }
                        // Listener callbacks are delivered on the main thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Any code but RESULT_OK, or missing data, is reported as a cancel.
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            // Example: RESULT_OK with an intent that has no extras reports
                            // errorCode 1999. Extras containing errorCode go to onError unchanged,
                            // and any other extras go to onComplete.
                            final Bundle bundle = data.getExtras();
                            if (bundle == null) {
                                final Bundle errBundle = new Bundle();
                                errBundle.putString(CreditApp.KEY_ERROR_CODE, "1999");
                                handler.post(new Runnable() {
                                    public void run() {
                                        listener.onError(errBundle);
                                    }
                                });
                            } else if (bundle.containsKey(CreditApp.KEY_ERROR_CODE)) {
                                Logger.getInstance().info(CreditApp.TAG, "on activity result, error code");
                                handler.post(new Runnable() {
                                    public void run() {
                                        listener.onError(bundle);
                                    }
                                });
                            } else {
                                Logger.getInstance().info(CreditApp.TAG, "on activity result, complete");
                                handler.post(new Runnable() {
                                    public void run() {
                                        listener.onComplete(bundle);
                                    }
                                });
                            }
                        } else {
                            Logger.getInstance().info(CreditApp.TAG, "on activity result, but canceled");
                            handler.post(new Runnable() {
                                public void run() {
                                    listener.onCancel();
                                }
                            });
                        }
                    }
                }
            }, "onActivityResult");
        }
    }

    public void authenticate(final Activity activity, final String appId, final String scene, final String params, final String sign, final Map<String,
            String> extParams, final ICreditListener listener) {
        // If the executor is gone, nothing runs and the listener is never called. Example: a
        // second call made before the first result arrives finds 8001 pending, launches nothing
        // and leaves the first listener in place.
        if (executor != null) {
            executor.execute(new Runnable() {
                public void run() {
                    // 8001 is the request code CreditAuthenticate starts its activity with.
                    if (addListener(listener, 8001)) {
                        new CreditAuthenticate(activity, appId, scene, params, sign, extParams).launch();
                    }
                }
            }, "authenticate");
        }
    }
}

/*
 * Holds the shared state of the environment-switch debug tool: the toolkit manager, the context,
 * the server list and the dialog. Callers run setupToolkit first, then start. ToolkitInitCallback
 * reads these static fields when the toolkit is ready, and stop drops the dialog.
 */
package com.android.chunmian.agent.helper;

import android.content.Context;

import com.android.chunmian.agent.AppContextHolder;
import com.lorrora.android.uitoolkit.manager.ToolkitManager;
import com.lorrora.android.uitoolkit.view.environment.EnvironmentItem;
import com.lorrora.android.uitoolkit.view.environment.SwitchEnvironmentDialog;

import java.util.ArrayList;

/**
 * 环境切换调试工具的辅助类
 */
public class UiToolkitHelper {

    private static ToolkitManager toolkit;
    static Context appContext;
    static ArrayList<EnvironmentItem> serverEntries = new ArrayList<>();

    private static String[] serverUrls = new String[]{
            "http://api-dev.example/api/v2/",
            "https://api.example/api/v2/",
    };

    static SwitchEnvironmentDialog selectorView;

    public static void setupToolkit() {
        toolkit = new ToolkitManager(AppContextHolder.appContext);

        // Starting from the current size means repeated setup calls add no duplicates: the first
        // call adds both URLs, and later calls add nothing.
        for (int i = serverEntries.size(); i < serverUrls.length; i++) {
            serverEntries.add(i, new EnvironmentItem(serverUrls[i], "1"));
        }
    }

    /**
     * setupToolkit must run first; otherwise toolkit is null here.
     */
    public static void start(Context context) {
        appContext = context;
        toolkit.start();

        // The callback that builds the dialog is attached right after start.
        toolkit.setCallback(new ToolkitInitCallback());
    }

    public static void stop() {
        if (toolkit != null) {
            toolkit.stop();
            selectorView = null;
        }
    }
}

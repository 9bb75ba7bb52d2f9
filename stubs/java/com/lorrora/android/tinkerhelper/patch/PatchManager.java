package com.lorrora.android.tinkerhelper.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the maker's Tinker helper library: fetches the patch that the hotfix reply names
 * (its content is the patch URL) and hands it to Tinker, once per patch version.
 */
public class PatchManager {

    private static final String PREFS = "tinker_helper";
    private static final String KEY_VERSION = "patch_version";

    static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void loadPatch(Context context, final String content, final String version) {
        final Context appContext = context.getApplicationContext();
        final SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(content) || TextUtils.equals(version, prefs.getString(KEY_VERSION, null))) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File patch = new File(appContext.getFilesDir(), "patch_" + version + ".apk");
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(content).build()).execute();
                     OutputStream out = new FileOutputStream(patch)) {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    out.write(response.body().bytes());
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                }
                prefs.edit().putString(KEY_VERSION, version).apply();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        TinkerInstaller.onReceiveUpgradePatch(appContext, patch.getPath());
                    }
                });
            }
        }, "patch-download").start();
    }

    public static void cleanPatch(Context context) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_VERSION).apply();
        TinkerInstaller.cleanPatch(context.getApplicationContext());
    }
}

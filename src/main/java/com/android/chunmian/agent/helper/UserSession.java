/*
 * Keeps login state in preferences under three keys (token, uuid, verified flag) and provides
 * logout. A user counts as logged in when a non-empty token is stored. logout clears the three
 * keys, wipes WebView storage and the app's "database" directory, posts the LOGOUT event and opens
 * the code-login screen.
 */
package com.android.chunmian.agent.helper;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebStorage;

import com.android.chunmian.agent.data.EventTags;
import com.android.chunmian.agent.ui.activity.CodeLoginActivity;
import com.lorrora.android.uitoolkit.notify.center.NotifyCenter;

import java.io.File;

public class UserSession {

    public static void saveToken(Context context, String token) {
        PrefsHelper.putString(context, "user_token", token);
    }

    public static void saveVerified(Context context, boolean flag) {
        PrefsHelper.putBoolean(context, "user_verify", flag);
    }

    public static boolean isLoggedIn(Context context) {
        // A null context reads as logged out instead of throwing.
        if (context == null) return false;
        // An empty saved token also counts as logged out.
        return !TextUtils.isEmpty(PrefsHelper.getString(context, "user_token", ""));
    }

    public static String getUuid(Context context) {
        return PrefsHelper.getString(context, "user_uuid", "");
    }

    public static void saveUuid(Context context, String uuid) {
        PrefsHelper.putString(context, "user_uuid", uuid);
    }

    public static void clearToken(Context context) {
        PrefsHelper.remove(context, "user_token");
    }

    public static void clearUuid(Context context) {
        PrefsHelper.remove(context, "user_uuid");
    }

    public static void clearVerified(Context context) {
        PrefsHelper.remove(context, "user_verify");
    }

    public static String getToken(Context context) {
        return PrefsHelper.getString(context, "user_token", "");
    }

    public static boolean isVerified(Context context) {
        return PrefsHelper.getBoolean(context, "user_verify", false);
    }

    /**
     * 退出操作：清除用户数据，发送登出事件并跳转到登录页
     */
    public static void logout(Context context) {
        clearToken(context);
        clearUuid(context);
        clearVerified(context);
        // Clears storage kept by WebViews so pages don't see the previous user's data.
        WebStorage.getInstance().deleteAllData();
        // getDir creates the folder if it is absent. Mode 0 is MODE_PRIVATE.
        String cachePath = context.getApplicationContext().getDir("database", 0).getPath();
        deleteAll(new File(cachePath));
        // Posted after the data is cleared, so listeners already see a logged-out state.
        NotifyCenter.getInstance().post(EventTags.LOGOUT, null);
        CodeLoginActivity.start(context);
    }

    // File.delete removes only an empty directory, so the contents go first.
    private static void deleteAll(File file) {
        // listFiles returns null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        // The return value is ignored, so a file that cannot be deleted remains without notice.
        file.delete();
    }
}

package com.lorrora.android.toolkit.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorrora.android.toolkit.util.ToastUtils;

import java.net.URISyntaxException;

/**
 * Stand-in for the maker's toolkit library: hands links the app does not open itself to the
 * system.
 */
public class IntentUtils {

    public static void dial(Context context, String link) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse(link)));
    }

    public static void openIntentUri(Context context, String link) {
        try {
            Intent intent = Intent.parseUri(link, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            start(context, intent);
        } catch (URISyntaxException e) {
            ToastUtils.show(context, "跳转链接不正确");
        }
    }

    public static void openWithSystem(Context context, String link) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, "没有可以打开此链接的应用");
        }
    }
}

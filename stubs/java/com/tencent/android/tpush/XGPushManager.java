package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK and its server (not rebuilt): registration answers the callback and
 * the app's receiver at once; a notification click or a message from the server arrives as the
 * broadcast that XGPushBaseReceiver reads.
 */
public class XGPushManager {

    public static final String ACTION_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    static final String EXTRA_TYPE = "tpush_type";
    static final String EXTRA_CONTENT = "tpush_custom_content";
    static final String EXTRA_ACTION = "tpush_action_type";
    static final String EXTRA_CLICK = "tpush_click";
    static final int TYPE_REGISTER = 1;
    static final int TYPE_CLICK = 2;

    /** The account the device is bound to, null for an anonymous registration. */
    static String account;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        registerPush(context, null, callback);
    }

    /**
     * Unlike the SDK, which registers with its server in the background, this answers at once with
     * a token made on the device.
     */
    public static void registerPush(Context context, String accountName, XGIOperateCallback callback) {
        account = accountName;
        String token = XGPushConfig.getToken(context);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        context.sendBroadcast(feedback(context, TYPE_REGISTER));
    }

    /**
     * What the push server does when the user taps a notification: the receiver hears the click
     * and the launched activity's intent carries it.
     */
    public static Intent deliverClick(Context context, long actionType, String customContent) {
        Intent click = feedback(context, TYPE_CLICK);
        click.putExtra(EXTRA_ACTION, actionType).putExtra(EXTRA_CONTENT, customContent);
        context.sendBroadcast(click);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.putExtra(EXTRA_CLICK, true).putExtra(EXTRA_ACTION, actionType).putExtra(EXTRA_CONTENT, customContent);
        }
        return launch;
    }

    /**
     * What the push server does to pass a message through to the app.
     */
    public static void deliverMessage(Context context, String customContent) {
        Intent message = new Intent(ACTION_MESSAGE).setPackage(context.getPackageName());
        context.sendBroadcast(message.putExtra(EXTRA_CONTENT, customContent));
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !intent.getBooleanExtra(EXTRA_CLICK, false)) {
            return null;
        }
        return new XGPushClickedResult(intent.getLongExtra(EXTRA_ACTION, 0L), intent.getStringExtra(EXTRA_CONTENT));
    }

    private static Intent feedback(Context context, int type) {
        return new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName()).putExtra(EXTRA_TYPE, type);
    }
}

package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK: hands the push service's broadcasts to the app's callbacks.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String content = intent.getStringExtra(XGPushManager.EXTRA_CONTENT);
        if (XGPushManager.ACTION_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(content));
            return;
        }
        // Only registration, always with error code 0, and clicks are dispatched here; the
        // unregister, tag and shown callbacks never fire in this stub, unlike the SDK.
        switch (intent.getIntExtra(XGPushManager.EXTRA_TYPE, 0)) {
            case XGPushManager.TYPE_REGISTER:
                onRegisterResult(context, 0, new XGPushRegisterResult(XGPushConfig.getToken(context), XGPushManager.account));
                break;
            case XGPushManager.TYPE_CLICK:
                onNotifactionClickedResult(context,
                        new XGPushClickedResult(intent.getLongExtra(XGPushManager.EXTRA_ACTION, 0L), content));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}

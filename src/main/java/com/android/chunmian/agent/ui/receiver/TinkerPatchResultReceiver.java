/*
 * Broadcast receiver that calls MainActivity.startClearTask when it receives the patch-result
 * action TinkerUtils reports for this context.
 */
package com.android.chunmian.agent.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.chunmian.agent.ui.activity.MainActivity;
import com.lorrora.android.tinkerhelper.util.TinkerUtils;

public class TinkerPatchResultReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored, and TextUtils.equals also handles a null action without
		// throwing.
		if (TextUtils.equals(intent.getAction(), TinkerUtils.getPatchResultAction(context))) {
			MainActivity.startClearTask(context);
		}
	}
}

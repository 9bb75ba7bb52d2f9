package com.android.chunmian.agent.ui.activity;

import com.android.chunmian.agent.data.EventTags;
import com.lorrora.android.uitoolkit.notify.center.ResultListener;

/**
 * On LOGOUT this posts a ResultRunnable to the UI thread, then finishes the activity; it
 * always returns 0.
 */
class WebViewResultCallback implements ResultListener<Object> {
	final WebViewActivity activity;

	WebViewResultCallback(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public int onResult(int resultCode, ResultListener<Object> callback, Object response) {
		if (resultCode == EventTags.LOGOUT) {
			activity.runOnUiThread(new ResultRunnable(this));
			activity.finish();
		}
		return 0;
	}
}

package com.android.chunmian.agent.ui.activity;

import com.lorrora.android.uitoolkit.notify.center.ResultListener;

/**
 * On result code 2 this posts a ResultRunnable to the UI thread, then finishes the activity; it
 * always returns 0.
 */
class WebViewResultCallback implements ResultListener<Object> {
	final WebViewActivity activity;

	WebViewResultCallback(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public int onResult(int resultCode, ResultListener<Object> callback, Object response) {
		if (resultCode == 2) {
			activity.runOnUiThread(new ResultRunnable(this));
			activity.finish();
		}
		return 0;
	}
}

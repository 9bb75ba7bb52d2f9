package com.android.chunmian.agent.ui.activity;

import com.lorrora.android.uitoolkit.widget.callback.ResultCallback;

/**
 * Result callback that finishes the activity only when the result code is 2; it always returns 0.
 */
class UserHomeResultCallback implements ResultCallback<Object> {
	final UserHomeActvity activity;

	UserHomeResultCallback(UserHomeActvity activity) {
		this.activity = activity;
	}

	@Override
	public int onResult(int resultCode, ResultCallback<Object> callback, Object response) {
		if (resultCode == 2) {
			activity.finish();
		}
		return 0;
	}
}

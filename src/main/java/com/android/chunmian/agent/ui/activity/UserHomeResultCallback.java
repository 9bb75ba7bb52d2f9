package com.android.chunmian.agent.ui.activity;

import com.android.chunmian.agent.data.EventTags;
import com.lorrora.android.uitoolkit.notify.center.ResultListener;

/**
 * Result callback that finishes the activity only on LOGOUT; it always returns 0.
 */
class UserHomeResultCallback implements ResultListener<Object> {
	final UserHomeActvity activity;

	UserHomeResultCallback(UserHomeActvity activity) {
		this.activity = activity;
	}

	@Override
	public int onResult(int resultCode, ResultListener<Object> callback, Object response) {
		if (resultCode == EventTags.LOGOUT) {
			activity.finish();
		}
		return 0;
	}
}

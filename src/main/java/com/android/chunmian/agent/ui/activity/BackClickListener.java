/*
 * Debounced ButterKnife-style click handler that passes a tap on its view to
 * UserVerifyActivity.back(); DebouncingOnClickListener drops rapid repeat taps.
 */
package com.android.chunmian.agent.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
	final UserVerifyActivity_ViewBinding binding;
	final UserVerifyActivity activity;

	BackClickListener(UserVerifyActivity_ViewBinding binding, UserVerifyActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.back();
	}
}

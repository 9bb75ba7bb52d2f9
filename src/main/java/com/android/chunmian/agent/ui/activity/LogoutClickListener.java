/*
 * Debounced ButterKnife-style click handler that passes a tap on its view to
 * UserHomeActvity.logout(); DebouncingOnClickListener drops rapid repeat taps.
 */
package com.android.chunmian.agent.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
	final UserHomeActvity_ViewBinding binding;
	final UserHomeActvity activity;

	LogoutClickListener(UserHomeActvity_ViewBinding binding, UserHomeActvity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.logout();
	}
}

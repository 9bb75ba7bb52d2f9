/*
 * Debounced ButterKnife-style click handler that passes a tap on its view to
 * MainActivity.goContract(); DebouncingOnClickListener drops rapid repeat taps.
 */
package com.android.chunmian.agent.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContractClickListener extends DebouncingOnClickListener {
	final MainActivity_ViewBinding binding;
	final MainActivity activity;

	ContractClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.goContract();
	}
}

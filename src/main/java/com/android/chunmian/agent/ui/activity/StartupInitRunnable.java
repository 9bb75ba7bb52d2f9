/*
 * Runnable that calls StartupActivity.navigateNext() when it is run, moving on from the startup
 * screen.
 */
package com.android.chunmian.agent.ui.activity;

class StartupInitRunnable implements Runnable {
	final StartupActivity activity;

	StartupInitRunnable(StartupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.navigateNext();
	}
}

package com.android.chunmian.agent.ui.activity;

/**
 * Finishes the main screen once the for_finish delay has passed.
 */
class DelayedFinishTask implements Runnable {
    final MainActivity activity;

    DelayedFinishTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity is held strongly until the task runs or is removed from its handler.
        activity.finish();
    }
}

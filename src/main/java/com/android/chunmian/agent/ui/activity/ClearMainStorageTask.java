/*
 * Runnable that makes the main activity's web view run JavaScript calling clear() on the page's
 * _vm.localStorage, reaching the activity through the exit listener.
 */
package com.android.chunmian.agent.ui.activity;

class ClearMainStorageTask implements Runnable {

    final MainExitListener exitListener;

    ClearMainStorageTask(MainExitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void run() {
        exitListener.activity.webView.loadUrl("javascript:_vm.localStorage.clear()");
    }
}

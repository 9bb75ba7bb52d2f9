/*
 * Runs on each global layout pass and compares the root view's height with the bottom of the
 * window's visible frame. From that gap it asks the login activity either to move views clear of
 * the keyboard or to reset their translation.
 */
package com.android.chunmian.agent.ui.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CodeLoginActivity activity;

    final View contentView;

    final View targetView;

    KeyboardVisibilityListener(CodeLoginActivity activity, View contentView, View targetView) {
        this.activity = activity;
        this.contentView = contentView;
        this.targetView = targetView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Example: a root height of 1920 with a visible bottom of 1200 gives 720, which is above
        // 100, so adjustForKeyboard runs. A bottom of 1900 gives 20, so the translation is reset.
        int screenHeight = contentView.getRootView().getHeight();

        // more than 100px hidden below the visible frame means the soft keyboard is shown
        int keypadHeight = screenHeight - r.bottom;
        if (keypadHeight > 100) {
            activity.adjustForKeyboard(r, targetView, contentView);
        } else {
            activity.resetTranslation(contentView);
        }
    }
}

/*
 * Receives the address built from the input dialog's text when the user confirms.
 */
package com.lorrora.android.uitoolkit.view.environment;

/**
 * @说明: 输入环境的回调
 */
public interface UrlCallback {
    void onUrlChosen(String url);
}

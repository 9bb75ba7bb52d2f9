/*
 * Callback interface reporting a web view's load progress as an integer from the web engine.
 */
package com.android.chunmian.agent.ui.view;

import android.webkit.WebView;

public interface ProgressListener {

    void onProgressChanged(WebView view, int newProgress);

}

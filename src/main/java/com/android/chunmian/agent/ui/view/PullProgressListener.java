/*
 * Callback interface taking one float value that describes pull progress.
 */
package com.android.chunmian.agent.ui.view;

public interface PullProgressListener {

    void onPullProgress(float pr);

}

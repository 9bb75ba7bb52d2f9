/*
 * Callback interface that receives a header's current state as an integer code.
 */
package com.android.chunmian.agent.ui.view;

public interface HeaderStateListener {

    void onStateChanged(int currentState);

}

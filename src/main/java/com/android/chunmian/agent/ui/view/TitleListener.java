package com.android.chunmian.agent.ui.view;

/**
 * Receives page titles.
 */
public interface TitleListener {

    void onTitleReceived(String title);

}

/*
 * Runnable that initializes the fraud-detection SDK with the application context;
 * BackgroundExecutor runs it.
 */
package com.android.chunmian.agent.helper;

import cn.fraudmetrix.android.FMAgent;

import com.android.chunmian.agent.AppContextHolder;

// 初始化同盾SDK
final class FraudInitTask implements Runnable {

    @Override
    public void run() {
        FMAgent.a(AppContextHolder.appContext, true);
    }
}

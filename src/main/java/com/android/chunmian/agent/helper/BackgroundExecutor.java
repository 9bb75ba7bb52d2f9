/*
 * One shared single-thread executor runs background tasks one at a time, in submission order. Its
 * only submitter here queues FraudInitTask.
 */
package com.android.chunmian.agent.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 提供统一的后台线程
 */
public class BackgroundExecutor {

    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void submitFraudInit() {
        try {
            executor.execute(new FraudInitTask());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

package com.android.moblie.zmxy.antgroup.creditsdk.task.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the credit SDK: one background thread, tasks in order.
 */
public class DefaultTaskExecutor implements TaskExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(final Runnable task, final String name) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("CreditSDK-" + name);
                task.run();
            }
        });
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }
}

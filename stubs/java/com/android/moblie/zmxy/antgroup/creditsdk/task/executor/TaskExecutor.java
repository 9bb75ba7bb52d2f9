package com.android.moblie.zmxy.antgroup.creditsdk.task.executor;

/**
 * Stand-in for the credit SDK: runs its work off the main thread.
 */
public interface TaskExecutor {

    void execute(Runnable task, String name);

    void shutdown();
}

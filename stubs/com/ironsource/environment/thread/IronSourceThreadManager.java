// Stands in for IronSource's IronSourceThreadManager: runs posted mediation tasks on one background thread.
package com.ironsource.environment.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IronSourceThreadManager {
    public static final IronSourceThreadManager INSTANCE = new IronSourceThreadManager();

    private final ExecutorService background = Executors.newSingleThreadExecutor();

    public void postMediationBackgroundTask(Runnable task) {
        background.execute(task);
    }
}

// Stand-in for a Google Mobile Ads internal: the shared executor pools (zzcad)
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;


public final class ExecutorPool {
    static final ExecutorService POOL = Executors.newCachedThreadPool();
    public static final BackgroundExecutor primary = POOL::execute, secondary = Executors.newSingleThreadExecutor()::execute;
}

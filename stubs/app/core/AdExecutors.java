// Stand-in for a Google Mobile Ads internal: the ads executors (zzcad.zza/zzf)
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;


public final class AdExecutors {
    public static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    public static final BackgroundExecutor backgroundExecutor = ExecutorPool.primary;
    public static final Executor background = backgroundExecutor;
}

// Stand-in for a Google Mobile Ads internal: a load operation (zzebq)
package app.core;

import android.content.Context;


import java.util.concurrent.Executor;

public class LoadOperation {
    public LoadOperation(LoaderSource source, Context context, Executor executor, StateStore store, WorkerPool pool, RuntimeConfig config,
            ClockSource clock, ResultValidator validator) {}
    public LoadOperation(Context context, RuntimeConfig config, WorkerPool pool, Executor executor, LocalSource source, StateStore store,
            ClockSource clock, ResultValidator validator) {}
    public LoadOperation(Context context, RuntimeConfig config, WorkerPool pool, Executor executor, RemoteSource source, StateStore store,
            ClockSource clock, ResultValidator validator) {}
}

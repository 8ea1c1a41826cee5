/*
 * Builds a signal result asynchronously as a chain of futures. The chain starts either already
 * failed or with a task on the settings' load executor. It then adds error fallbacks, a trace, a
 * transform, an optional timeout, reporting and a completion callback. Each step wraps the one
 * before it, so the order of wrapping decides which failures each handler sees. The last future in
 * the chain is returned at once, with no value ready yet.
 */
package app.core;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class SignalLoader implements SignalProvider {
    public static final Pattern HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");

    public final Context context;
    public final AdConfig adConfig;
    public final SignalSettings settings;
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final TimeoutPolicy timeoutPolicy;
    public final EventLogger eventLogger;
    public Object collector;

    public SignalLoader(Context context, AdConfig adConfig, SignalSettings settings, ExecutorAdapter executor, ScheduledExecutorService scheduler, TimeoutPolicy timeoutPolicy, EventLogger eventLogger) {
        this.context = context;
        this.adConfig = adConfig;
        this.settings = settings;
        this.executor = executor;
        this.scheduler = scheduler;
        this.timeoutPolicy = timeoutPolicy;
        this.eventLogger = eventLogger;
    }

    @Override
    public final SignalResult load(SignalRequest request) {
        BaseFuture future;
        SignalSettings settings = this.settings;
        String duration = request.payload;

        zzt.zzp();
        // When zzB returns true for the payload, no task is submitted and the chain starts already
        // failed with SignalException(1). The SignalException fallback further down then handles
        // it.
        if (com.google.android.gms.ads.internal.util.zzt.zzB(duration)) {
            SignalException error = new SignalException(1);
            future = new FailedFuture(error);
        } else {
            SignalCallable task = new SignalCallable(5, settings, request);
            SignalResult submittedFuture = ((ForwardingExecutorService) settings.loadExecutor).submit(task);
            Class clazz = ExecutionException.class;
            TaskExecutor executor = (TaskExecutor) settings.callbackExecutor;
            // An ExecutionException from the load task goes to ExecutionErrorHandler on the
            // callback executor.
            future = FutureUtils.catching(submittedFuture, clazz, ExecutionErrorHandler.INSTANCE, executor);
        }

        Class clazz = SignalException.class;
        // The caller's uid is read here, on the thread that entered load, because
        // Binder.getCallingUid only reflects the incoming call on that thread. The later steps run
        // on other executors.
        int uid = Binder.getCallingUid();
        SignalFallback fallback = new SignalFallback(settings, request, uid, 0);
        CatchingFuture boundFuture = FutureUtils.catching(future, clazz, fallback, (TaskExecutor) settings.callbackExecutor);
        RequestTrace signals = SdkUtils.newTrace(this.context, 11);
        TraceUtils.attach(boundFuture, signals);
        // The transform runs after the fallback on this.executor, so it sees either the loaded
        // result or the fallback's value.
        ChainedFuture timedFuture = FutureUtils.transform(boundFuture, new SignalTransform(this, 11), this.executor);
        FlagKey timeoutFlag = FlagKeys.SIGNAL_TIMEOUT_ENABLED;
        // The timeout is added only when this flag is on, and its length in seconds comes from a
        // second flag. With 5, the chain fails with TimeoutException after five seconds, and
        // ExecutionErrorHandler catches it.
        if (((Boolean) zzba.zzc().get(timeoutFlag)).booleanValue()) {
            FlagKey secondsFlag = FlagKeys.SIGNAL_TIMEOUT_SECONDS;
            long timeoutSeconds = ((Integer) zzba.zzc().get(secondsFlag)).intValue();
            ScheduledExecutorService timeoutScheduler = this.scheduler;
            ChainedFuture delayedFuture = FutureUtils.withTimeout(timedFuture, timeoutSeconds, TimeUnit.SECONDS, timeoutScheduler);
            Class timeoutClazz = TimeoutException.class;
            ExecutionErrorHandler handler = ExecutionErrorHandler.INSTANCE;
            TaskExecutor executor = SharedExecutors.DEFAULT;
            timedFuture = FutureUtils.catching(delayedFuture, timeoutClazz, handler, executor);
        }
        // Reporting and the callback are attached to the final future, so they also see the
        // outcome of the timeout handling.
        TraceUtils.report(timedFuture, this.eventLogger, signals, false);
        FutureUtils.addCallback(timedFuture, new LoadCallback(this, 16), SharedExecutors.DEFAULT);
        return timedFuture;
    }
}

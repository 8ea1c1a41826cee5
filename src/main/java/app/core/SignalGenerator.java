/*
 * Produces ad signals asynchronously. When limitToFormats is set and the request's format is not
 * in the allowed-types flag, generateSignals answers at once with an empty JSON array; otherwise
 * it submits a SignalCallable on executor. requestSignal and collectRequests create one SignalTask
 * future per ad request. Each future is bounded by a flag-controlled timeout on timeoutExecutor,
 * and any failure is routed to ErrorFallback. Flag values are read through zzba.zzc() on every
 * call, so a change takes effect on the next request.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class SignalGenerator implements SignalProvider {
    public final TaskExecutor executor;
    public final AdConfig config;
    public final String adUnitId;
    /**
     * Runs only the timeout timers; the task itself and its error handling run on executor.
     */
    public final ScheduledExecutorService timeoutExecutor;
    public final RequestFactory requestFactory;
    public final Context context;
    public final SignalSource signalSource;
    public final TimeProvider timeProvider;
    public final SignalLogger logger;

    public final SignalFuture requestSignal(String adUnitId, List list, Bundle extras, boolean succeeding, boolean forPreload) {
        SignalTask signalTask = new SignalTask(this, adUnitId, list, extras, succeeding, forPreload);
        TaskExecutor executor = this.executor;
        SignalFuture futureTransformWithScheduledExecutor = SignalFuture.from(FutureUtils.submit(signalTask, executor));
        FlagKey flagKey = FlagKeys.timeoutDisabled;
        // The timeout is skipped entirely when the timeoutDisabled flag is true. Otherwise its
        // length comes from the timeoutMillis flag, in milliseconds.
        if (!((Boolean) zzba.zzc().getValue(flagKey)).booleanValue()) {
            futureTransformWithScheduledExecutor = FutureUtils.withTimeout(futureTransformWithScheduledExecutor, ((Long) zzba.zzc().getValue(FlagKeys.timeoutMillis)).longValue(), TimeUnit.MILLISECONDS, this.timeoutExecutor);
        }
        // Catching Throwable means a timeout or any task error is passed to
        // ErrorFallback(adUnitId, 3), run on executor, rather than reaching the caller unhandled.
        return FutureUtils.catching(futureTransformWithScheduledExecutor, Throwable.class, new ErrorFallback(adUnitId, 3), executor);
    }

    /**
     * Appends one signal future per entry in the map's iteration order. Only each entry's
     * AdRequestInfo is read, not its key.
     */
    public final void collectRequests(ArrayList allSignalFutures, Map adRequests) {
        for (Map.Entry entry : (Set<Map.Entry>) adRequests.entrySet()) {
            AdRequestInfo adRequestInfo = (AdRequestInfo) entry.getValue();
            String adUnitId = adRequestInfo.adUnitId;
            Bundle zzm = this.config.adRequest.zzm;
            // Per-unit extras come from the config request's zzm bundle under the unit id; they
            // are null when that bundle or the key is absent.
            Bundle bundle = zzm != null ? zzm.getBundle(adUnitId) : null;
            allSignalFutures.add(requestSignal(adUnitId, Collections.singletonList(adRequestInfo.request), bundle, adRequestInfo.succeeding, adRequestInfo.forPreload));
        }
    }

    @Override
    public final int getSignalType() {
        return 32;
    }

    @Override
    public final SignalResult generateSignals() {
        AdConfig adConfig = this.config;
        // The flag is a comma-separated list compared by exact string match, so spaces around an
        // entry stop it from matching. For example, the flag "a,b" with format "b" proceeds to the
        // submit below.
        if (adConfig.limitToFormats && !Arrays.asList(((String) zzba.zzc().getValue(FlagKeys.allowedSignalTypes)).split(",")).contains(zzf.zza(zzf.zzb(adConfig.adRequest)))) {
            // Completes immediately with type 2, the empty JSON array string "[]" and an empty
            // Bundle, without touching executor.
            return FutureUtils.immediateFuture(new JsonSignal(2, new JSONArray().toString(), new Bundle()));
        }
        return FutureUtils.submit(new SignalCallable(this, 19), this.executor);
    }

    public SignalGenerator(ExecutorAdapter taskExecutor, ScheduledExecutorService scheduledExecutorService, String adUnitId, RequestFactory requestFactory, Context context, AdConfig adConfig, SignalSource signalSource, TimeProvider timeProvider, SignalLogger signalLogger) {
        this.executor = taskExecutor;
        this.timeoutExecutor = scheduledExecutorService;
        this.adUnitId = adUnitId;
        this.requestFactory = requestFactory;
        this.context = context;
        this.config = adConfig;
        this.signalSource = signalSource;
        this.timeProvider = timeProvider;
        this.logger = signalLogger;
    }

    public SignalGenerator(java.util.concurrent.Executor executor, Context context, java.lang.ref.WeakReference contextReference, DeviceInfo deviceInfo, TimeProvider timeProvider, ScheduledExecutorService scheduledExecutorService, SignalCache signalCache, VersionInfo versionInfo, SignalSet signalSet, TaskTracker tracker) {
        // Wraps the plain executor in an ExecutorAdapter in mode 0. adUnitId, requestFactory,
        // config, signalSource and logger stay null.
        this(new ExecutorAdapter(executor), scheduledExecutorService, null, null, context, null, null, timeProvider, null);
    }
}

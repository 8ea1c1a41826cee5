/*
 * Callback object whose behaviour depends on the mode given to its constructor; the five Object
 * fields are cast to different types in each mode. In the load modes, it receives an ad result or
 * failure under the owning loader's lock. It then wires event listeners, notifies the
 * AdLoadCallback and records a load event through a LoadReporter or the loader's EventReporter. In
 * mode 8 it drives a service client on its own HandlerThread, sends one signal request and puts
 * the answer, or fallback signals, on a LinkedBlockingQueue. In mode 9 readBytes loads a file once
 * into a cached byte array, and zza(View) builds an interstitial loader and ad.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.zzf;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdLoadListener implements FutureCallback, zzf, ConnectionCallback, ConnectionFailureListener {
    /**
     * onAdLoaded and onAdFailed switch on this value: 0 app open, 1 rewarded, 5 native, 6 banner,
     * and any other value interstitial. zzc does nothing for 4, and the dedicated constructors fix
     * it to 10, 8, 3 or 9.
     */
    public final int mode;
    /**
     * The fields have no fixed type. For example, in mode 8 listener is the SignalServiceClient,
     * owner the HandlerThread, source the signal queue, and reporter and eventBuilder the two
     * request strings.
     */
    public Object listener;
    public Object source;
    public Object reporter;
    public Object owner;
    public Object eventBuilder;

    /**
     * Used for the load modes: owner is the ad loader whose monitor guards each result, and
     * listener the AdLoadCallback. reporter is an optional LoadReporter, eventBuilder the
     * LoadEventBuilder, and source the load request (modes 0 and 1) or the ad component (native,
     * banner, interstitial).
     */
    public AdLoadListener(Object owner, Object listener, Object reporter, Object eventBuilder, Object source, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.listener = listener;
        this.reporter = reporter;
        this.eventBuilder = eventBuilder;
        this.source = source;
    }

    // Signals queued when the service gives no usable answer.
    public static GassSignals createFallbackSignals() {
        // ensureMutable runs first because the status code is then written directly into
        // builder.instance rather than through a builder method.
        MessageBuilder builder = GassSignals.newBuilder();
        builder.ensureMutable();
        GassSignals.setStatusCode((GassSignals) builder.instance, 32768L);
        return (GassSignals) builder.build();
    }

    // Reads the source file once, caches its bytes and returns a copy.
    public final byte[] readBytes() {
        // A null owner means nothing is cached yet. A read that fails with IOException stores null
        // again, so a later call tries the file once more.
        if (this.owner == null) {
            File file = (File) this.source;
            FileInputStream fileInputStream = null;
            byte[] bytes;
            try {
                fileInputStream = new FileInputStream(file);
                ArrayList arrayList = new ArrayList();
                // Chunks start at 256 bytes and double after each chunk, up to 8192. A 1000-byte
                // file fills 256 and 512 bytes, then 232 bytes of a 1024 buffer, and the next 2048
                // buffer reads nothing, which ends the loop.
                int chunkSize = 256;
                while (true) {
                    byte[] buffer = new byte[chunkSize];
                    int filled = 0;
                    // Keeps reading until the buffer is full or read returns -1, since one read
                    // may return fewer bytes than asked for.
                    while (filled < chunkSize) {
                        int read = fileInputStream.read(buffer, filled, chunkSize - filled);
                        if (read == -1) {
                            break;
                        }
                        filled += read;
                    }
                    // Only the filled prefix of the buffer is kept, so a short final chunk adds no
                    // padding. A chunk with no bytes marks end of file and triggers the join of
                    // all chunks.
                    ByteData chunk = filled == 0 ? null : ByteData.copyFrom(0, filled, buffer);
                    if (chunk == null) {
                        bytes = ByteData.concat(arrayList).toByteArray();
                        break;
                    }
                    arrayList.add(chunk);
                    // Math.min caps growth at 8192, and doubling a value no larger than 8192
                    // cannot overflow int.
                    chunkSize = Math.min(chunkSize + chunkSize, 8192);
                }
                StringDecoder.closeQuietly(fileInputStream);
            } catch (IOException e) {
                StringDecoder.closeQuietly(fileInputStream);
                bytes = null;
            } catch (Throwable th) {
                StringDecoder.closeQuietly(fileInputStream);
                throw th;
            }
            this.owner = bytes;
        }
        byte[] cached = (byte[]) this.owner;
        if (cached == null) {
            return null;
        }
        // Returns a copy, so a caller that changes the array cannot alter the cached bytes that
        // later calls return.
        return Arrays.copyOf(cached, cached.length);
    }

    /**
     * Mode 10: listener holds the StateOwner. reporter and source start as empty HashMaps and
     * eventBuilder as an empty HashSet.
     */
    public AdLoadListener(StateOwner i) {
        this.mode = 10;
        this.listener = i;
        this.reporter = new HashMap();
        this.eventBuilder = new HashSet();
        this.source = new HashMap();
    }

    /**
     * Mode 8: reporter and eventBuilder hold the two strings that onConnected later sends in the
     * SignalRequest.
     */
    public AdLoadListener(Context context, String f, String f2) {
        this.mode = 8;
        this.reporter = f;
        this.eventBuilder = f2;
        HandlerThread thread = new HandlerThread("GassClient");
        this.owner = thread;
        // The thread is started before getLooper is called, because the client is built on that
        // thread's Looper and a HandlerThread has no Looper until it runs.
        thread.start();
        // This object is passed as both the connection callback and the failure listener, so
        // onConnected, onConnectionSuspended and onConnectionFailed receive this client's events.
        this.listener = new SignalServiceClient(context, ((HandlerThread) this.owner).getLooper(), this, this, 9200000);
        // The queue is created before the connection starts, so a callback arriving early on the
        // handler thread has somewhere to put its signals. This LinkedBlockingQueue is unbounded,
        // so put does not wait for space.
        this.source = new LinkedBlockingQueue();
        ((SignalServiceClient) this.listener).checkAvailabilityAndConnect();
    }

    @Override
    public final void zzb() {
    }

    /**
     * Builds an interstitial loader from the owner's component source with the stored request
     * config and load params. It publishes a ListenerAdapter around the loader in the holder, then
     * builds the ad and passes it to the InterstitialAdCallback held in listener.
     */
    @Override
    public final void zza(View view) {
        ListenerHolder holder = (ListenerHolder) this.source;
        ComponentSource componentSource = (ComponentSource) ((InterstitialLoaderHost) this.owner).componentSource;
        AdRequestConfig requestConfig = (AdRequestConfig) this.reporter;
        AdLoadParams loadParams = (AdLoadParams) this.eventBuilder;
        // getClass() here only forces a NullPointerException when componentSource is null, before
        // any module is built.
        componentSource.getClass();
        EventModule eventModule = new EventModule();
        LoaderModule loaderModule = new LoaderModule(requestConfig, loadParams, null);
        InterstitialLoader loader = ((InterstitialComponent) componentSource.component).createLoader(loaderModule, eventModule);
        ListenerAdapter adapter = new ListenerAdapter(19, loader);
        // The adapter is written while holding the holder's monitor, so code reading
        // holder.listener under the same lock sees it. This happens before buildAd runs.
        synchronized (holder) {
            holder.listener = adapter;
        }
        LoadedInterstitialAd ad = loader.buildAd();
        ((InterstitialAdCallback) this.listener).onAdReady(ad);
    }

    /**
     * Mode 3: owner points back at this object, and the graph, dependency holder, Long and String
     * fill the remaining fields.
     */
    public AdLoadListener(ComponentGraph f, DependencyHolder k, Long l, String f2) {
        this.mode = 3;
        this.owner = this;
        this.eventBuilder = f;
        this.source = k;
        this.listener = l;
        this.reporter = f2;
    }

    @Override
    public final void onAdLoaded(Object obj) {

        // Every branch runs inside the loader's monitor. It updates loader state and the ad's
        // listener registry, calls AdLoadCallback.onSuccess, then records one success event.
        switch (this.mode) {
            case 0 : {
                LoadedAd appOpenResponse = (LoadedAd) obj;
                AppOpenAdLoader appOpenLoader = (AppOpenAdLoader) this.owner;
                synchronized (appOpenLoader) {
                    // Clearing pendingLoad under the loader's lock marks the load finished before
                    // any callback runs.
                    appOpenLoader.pendingLoad = null;
                    FlagKey flag = FlagKeys.appOpenCallbacks;
                    // When the app-open flag read through zzba.zzc() is on, the loader's app-open
                    // listener is installed in the ad's ListenerRegistry before onSuccess.
                    if ((Boolean) zzba.zzc().get(flag)) {
                        ListenerHolder holder = appOpenResponse.listenerBinding.holder;
                        AppOpenEventListener appOpenListener = ((AppOpenAdLoader) this.owner).appOpenListener;
                        ListenerRegistry registry = (ListenerRegistry) holder.listener;
                        registry.appOpenListener = appOpenListener;
                    }
                    ((AdLoadCallback) this.listener).onSuccess(appOpenResponse);
                    // If useLoadReporter is on and a LoadReporter was supplied, the event goes
                    // through it and the method returns. Otherwise, including when the flag is on
                    // but reporter is null, it falls through to the loader's EventReporter.
                    if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                        LoadReporter loadReporter = (LoadReporter) this.reporter;
                        if (loadReporter != null) {
                            loadReporter.setMetadata(appOpenResponse.response.metadata);
                            loadReporter.setAdapterName(appOpenResponse.adapterInfo.adapterName);
                            LoadEventBuilder b = (LoadEventBuilder) this.eventBuilder;
                            b.setSuccess(true);
                            loadReporter.addEvent(b);
                            loadReporter.flush();
                            return;
                        }
                    }
                    // On this path metadata and adapter name are set on the builder itself, since
                    // no LoadReporter carries them.
                    EventReporter eventReporter = ((AppOpenAdLoader) this.owner).eventReporter;
                    LoadEventBuilder b2 = (LoadEventBuilder) this.eventBuilder;
                    b2.setMetadata(appOpenResponse.response.metadata);
                    b2.setAdapterName(appOpenResponse.adapterInfo.adapterName);
                    b2.setSuccess(true);
                    eventReporter.report(b2.build());
                    return;
                }
            }
            // Modes 1, 5 and 6 have their own handlers; any mode other than 0, 1, 5 and 6 is
            // handled as interstitial.
            case 1 :
                handleRewardedLoaded(obj);
                return;
            case 5 :
                handleNativeLoaded(obj);
                return;
            case 6 :
                handleBannerLoaded(obj);
                return;
            default :
                handleInterstitialLoaded(obj);
                return;
        }
    }

    public AdLoadListener(FileCacheConfig config, File file, File file2, File file3) {
        this.mode = 9;
        this.listener = config;
        this.reporter = file;
        this.eventBuilder = file3;
        this.source = file2;
    }

    @Override
    public final void onAdFailed(Throwable error) {

        // Mirrors onAdLoaded for failures. It maps the Throwable to an ad error, notifies failure
        // listeners, logs under a loader-specific tag, calls onFailure and records a failed load
        // event.
        switch (this.mode) {
            case 0 : {
                // The current component may be null; the error is then built by
                // AdErrors.fromThrowable instead of the component's mapper. This mapping happens
                // before the lock is taken.
                AppOpenComponent component = (AppOpenComponent) ((AppOpenAdLoader) this.owner).componentRef.getCurrent();
                zze adError;
                if (component == null) {
                    adError = AdErrors.fromThrowable(error, null);
                } else {
                    adError = ((AppOpenComponentImpl) component).errorMapper().toAdError(error);
                }
                synchronized ((AppOpenAdLoader) this.owner) {
                    ((AppOpenAdLoader) this.owner).pendingLoad = null;
                    // With a component, its failure listener is told and, if the flag is on, a
                    // FailureCallbackTask 0 is queued on the loader's executor. Without one, the
                    // loader's app-open listener is told directly, and a new component built from
                    // the load request in source fires its failure listener.
                    if (component != null) {
                        ((AdFailureListener) ((AppOpenComponentImpl) component).failureListenerProvider.get()).onAdFailedToLoad(adError);
                        FlagKey flag = FlagKeys.appOpenCallbacks;
                        if ((Boolean) zzba.zzc().get(flag)) {
                            ((AppOpenAdLoader) this.owner).executor.execute(new FailureCallbackTask(0, this, adError));
                        }
                    } else {
                        ((AppOpenAdLoader) this.owner).appOpenListener.onAdFailedToLoad(adError);
                        ((AppOpenAdLoader) this.owner).createComponentBuilder((AppOpenLoadRequest) this.source).build().listeners().failureListener.notifyFailure();
                    }
                    // The error's zza value is logged with the tag and the original Throwable.
                    ErrorLogger.logFailure(adError.zza, "AppOpenAdLoader.onFailure", error);
                    ((AdLoadCallback) this.listener).onFailure();
                    // The same reporter choice as on success applies, but the event carries the
                    // Throwable and is marked unsuccessful. The LoadReporter receives the error
                    // itself, while the fallback path puts it on the builder.
                    if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                        LoadReporter loadReporter = (LoadReporter) this.reporter;
                        if (loadReporter != null) {
                            loadReporter.setError(adError);
                            LoadEventBuilder b = (LoadEventBuilder) this.eventBuilder;
                            b.setThrowable(error);
                            b.setSuccess(false);
                            loadReporter.addEvent(b);
                            loadReporter.flush();
                            return;
                        }
                    }
                    EventReporter eventReporter = ((AppOpenAdLoader) this.owner).eventReporter;
                    LoadEventBuilder b2 = (LoadEventBuilder) this.eventBuilder;
                    b2.setError(adError);
                    b2.setThrowable(error);
                    b2.setSuccess(false);
                    eventReporter.report(b2.build());
                    return;
                }
            }
            case 1 :
                handleRewardedFailure(error);
                return;
            // Native failure: source is the native component, which supplies both the error mapper
            // and the failure listener. A FailureCallbackTask 29 is queued with no flag check, on
            // the executor from the loader's executorSource.
            case 5 : {
                zze adError2 = ((AdErrorMapper) ((NativeComponentImpl) this.source).errorMapperProvider.get()).toAdError(error);
                ((AdFailureListener) ((NativeComponentImpl) this.source).failureListenerProvider.get()).onAdFailedToLoad(adError2);
                ((ExecutorProvider) ((NativeAdLoader) this.owner).executorSource).getExecutor().execute(new FailureCallbackTask(29, this, adError2));
                ErrorLogger.logFailure(adError2.zza, "NativeAdLoader.onFailure", error);
                ((AdLoadCallback) this.listener).onFailure();
                if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                    LoadReporter loadReporter2 = (LoadReporter) this.reporter;
                    if (loadReporter2 != null) {
                        loadReporter2.setError(adError2);
                        LoadEventBuilder b3 = (LoadEventBuilder) this.eventBuilder;
                        b3.setThrowable(error);
                        b3.setSuccess(false);
                        loadReporter2.addEvent(b3);
                        loadReporter2.flush();
                        return;
                    }
                }
                NativeAdLoader nativeLoader = (NativeAdLoader) this.owner;
                LoadEventBuilder b4 = (LoadEventBuilder) this.eventBuilder;
                EventReporter eventReporter2 = (EventReporter) nativeLoader.eventReporter;
                b4.setError(adError2);
                b4.setThrowable(error);
                b4.setSuccess(false);
                eventReporter2.report(b4.build());
                return;
            }
            case 6 :
                handleBannerFailure(error);
                return;
            default :
                handleInterstitialFailure(error);
                return;
        }
    }

    @Override
    public final void zzc() {

        // Mode 4 does nothing. Otherwise, it disconnects the SignalServiceClient when it is
        // connected or still connecting; a null client is skipped.
        switch (this.mode) {
            case 4 :
                return;
            default : {
                RemoteClient client = (SignalServiceClient) this.listener;
                if (client != null) {
                    if (client.isConnected() || ((SignalServiceClient) this.listener).isConnecting()) {
                        ((SignalServiceClient) this.listener).disconnect();
                    }
                }
            }
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        SignalServiceProxy service;
        try {
            // A dead or disconnected service is handled the same as no service.
            service = ((SignalServiceClient) this.listener).getService();
        } catch (IllegalStateException | DeadObjectException e) {
            service = null;
        }
        if (service != null) {
            try {
                // The request carries 1 and the two strings given to the mode 8 constructor.
                SignalRequest request = new SignalRequest(1, (String) this.reporter, (String) this.eventBuilder);
                Parcel requestParcel = service.obtainRequest();
                ParcelHelper.writeParcelable(requestParcel, request);
                // Sent with transaction code 1. The reply parcel is recycled once the response has
                // been read from it.
                Parcel replyParcel = service.transact(requestParcel, 1);
                SignalResponse response = (SignalResponse) ParcelHelper.readParcelable(replyParcel, SignalResponse.CREATOR);
                replyParcel.recycle();
                // A response may carry only the raw payload; it is then parsed into signals and
                // the payload cleared. A parse failure or null payload becomes an
                // IllegalStateException, which the outer catch turns into fallback signals.
                if (response.signals == null) {
                    try {
                        response.signals = GassSignals.parseFrom(response.payload, ParseRegistry.EMPTY);
                        response.payload = null;
                    } catch (InvalidProtoException | NullPointerException e) {
                        throw new IllegalStateException(e);
                    }
                }
                // If validate throws, the outer catch queues fallback signals instead.
                response.validate();
                // Null signals are replaced by the fallback, so this put never queues null.
                GassSignals signals = response.signals;
                ((LinkedBlockingQueue) this.source).put(signals != null ? signals : createFallbackSignals());
            } catch (Throwable th) {
                try {
                    ((LinkedBlockingQueue) this.source).put(createFallbackSignals());
                } catch (InterruptedException ignored) {
                } catch (Throwable th2) {
                    // If even the fallback put fails, the client is still disconnected and the
                    // thread quit before the error propagates.
                    zzc();
                    ((HandlerThread) this.owner).quit();
                    throw th2;
                }
            }
            // One exchange per instance: after it, the client is disconnected and its
            // HandlerThread quit.
            zzc();
            ((HandlerThread) this.owner).quit();
        } else {
            // No service: fallback signals are queued so a waiting reader is not blocked forever.
            onConnectionFailed(null);
            zzc();
            ((HandlerThread) this.owner).quit();
        }
    }

    /**
     * Called by the client when connecting fails, and directly by onConnected when no service is
     * available. Both routes queue the fallback.
     */
    @Override
    public final void onConnectionFailed(ConnectionStatus result) {
        try {
            ((LinkedBlockingQueue) this.source).put(createFallbackSignals());
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * A suspended connection queues fallback signals in the same way.
     */
    @Override
    public final void onConnectionSuspended(int i) {
        try {
            ((LinkedBlockingQueue) this.source).put(createFallbackSignals());
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Interstitial success. owner is the InterstitialAdLoader, and its monitor guards the whole
     * sequence.
     */
    private void handleInterstitialLoaded(Object obj) {
        LoadedAd loadedAd = (LoadedInterstitialAd) obj;
        InterstitialAdLoader interstitialLoader = (InterstitialAdLoader) this.owner;
        synchronized (interstitialLoader) {

            ((InterstitialAdLoader) this.owner).pendingLoad = null;
            FlagKey flagKey = FlagKeys.interstitialCallbacks;
            // With the interstitial flag on, the loader's ad listener and full-screen listener are
            // both installed in the ad's registry before onSuccess.
            if ((Boolean) zzba.zzc().get(flagKey)) {
                ListenerHolder holder = loadedAd.listenerBinding.holder;
                AdEventListener adListener = ((InterstitialAdLoader) this.owner).adListener;
                ListenerRegistry registry = (ListenerRegistry) holder.listener;
                registry.adListener = adListener;
                FullScreenEventListener fullScreenListener = ((InterstitialAdLoader) this.owner).fullScreenListener;
                ListenerRegistry registry2 = (ListenerRegistry) holder.listener;
                registry2.fullScreenListener = fullScreenListener;
            }

            ((AdLoadCallback) this.listener).onSuccess(loadedAd);

            // The flag is read again; when on, InterstitialLoadedTask 0 and 1 are queued on the
            // loader's executor after onSuccess.
            if ((Boolean) zzba.zzc().get(flagKey)) {
                ((InterstitialAdLoader) this.owner).executor.execute(new InterstitialLoadedTask(this, 0));
                ((InterstitialAdLoader) this.owner).executor.execute(new InterstitialLoadedTask(this, 1));
            }

            if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                LoadReporter loadReporter = (LoadReporter) this.reporter;
                if (loadReporter != null) {
                    loadReporter.setMetadata(loadedAd.response.metadata);
                    loadReporter.setAdapterName(loadedAd.adapterInfo.adapterName);
                    LoadEventBuilder event = (LoadEventBuilder) this.eventBuilder;
                    event.setSuccess(true);
                    loadReporter.addEvent(event);
                    loadReporter.flush();
                    return;
                }
            }

            // No LoadReporter was used, so the event goes to the loader's EventReporter with
            // metadata and adapter name.
            EventReporter eventReporter = ((InterstitialAdLoader) this.owner).eventReporter;
            LoadEventBuilder event2 = (LoadEventBuilder) this.eventBuilder;
            event2.setMetadata(loadedAd.response.metadata);
            event2.setAdapterName(loadedAd.adapterInfo.adapterName);
            event2.setSuccess(true);
            eventReporter.report(event2.build());
        }
    }

    /**
     * The error is mapped by the interstitial component in source before the lock is taken. Inside
     * the lock, the pending load is cleared and the component's failure listener told.
     */
    private void handleInterstitialFailure(Throwable th) {
        zze obj = ((AdErrorMapper) ((InterstitialComponentImpl) this.source).errorMapperProvider.get()).toAdError(th);

        synchronized ((InterstitialAdLoader) this.owner) {

            ((InterstitialAdLoader) this.owner).pendingLoad = null;
            ((AdFailureListener) ((InterstitialComponentImpl) this.source).failureListenerProvider.get()).onAdFailedToLoad(obj);

            FlagKey flagKey = FlagKeys.interstitialCallbacks;
            // When the flag is on, FailureCallbackTask 0 and 1 are both queued on the executor
            // with the mapped error.
            if ((Boolean) zzba.zzc().get(flagKey)) {
                ((InterstitialAdLoader) this.owner).executor.execute(new FailureCallbackTask(0, this, obj));
                ((InterstitialAdLoader) this.owner).executor.execute(new FailureCallbackTask(1, this, obj));
            }

            ErrorLogger.logFailure(obj.zza, "InterstitialAdLoader.onFailure", th);

            ((AdLoadCallback) this.listener).onFailure();
            if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                LoadReporter loadReporter = (LoadReporter) this.reporter;
                if (loadReporter != null) {
                    loadReporter.setError(obj);
                    LoadEventBuilder event = (LoadEventBuilder) this.eventBuilder;
                    event.setThrowable(th);
                    event.setSuccess(false);
                    loadReporter.addEvent(event);
                    loadReporter.flush();
                    return;
                }
            }

            EventReporter eventReporter = ((InterstitialAdLoader) this.owner).eventReporter;
            LoadEventBuilder event2 = (LoadEventBuilder) this.eventBuilder;
            event2.setError(obj);
            event2.setThrowable(th);
            event2.setSuccess(false);
            eventReporter.report(event2.build());
        }
    }

    /**
     * Rewarded success: the loader's full-screen listener is installed in the ad's registry with
     * no flag check.
     */
    private void handleRewardedLoaded(Object obj) {
        LoadedAd rewardedAd = (LoadedRewardedAd) obj;
        RewardedAdLoader rewardedLoader = (RewardedAdLoader) this.owner;
        synchronized (rewardedLoader) {
            ListenerHolder holder = rewardedAd.listenerBinding.holder;
            FullScreenEventListener fullScreenListener = ((RewardedAdLoader) this.owner).fullScreenListener;
            ListenerRegistry registry = (ListenerRegistry) holder.listener;
            registry.fullScreenListener = fullScreenListener;
            ((AdLoadCallback) this.listener).onSuccess(rewardedAd);
            RewardedAdLoader rewardedLoader2 = (RewardedAdLoader) this.owner;
            Executor executor = rewardedLoader2.executor;
            // getClass() acts as a null check, so a missing full-screen listener throws here
            // before anything is queued.
            rewardedLoader2.fullScreenListener.getClass();
            // ListenerTask 10 is queued on the executor; onAdMetadataChanged is then called
            // directly on the current thread.
            executor.execute(new ListenerTask(rewardedLoader2.fullScreenListener, 10));

            ((RewardedAdLoader) this.owner).fullScreenListener.onAdMetadataChanged();

            if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                LoadReporter loadReporter = (LoadReporter) this.reporter;
                if (loadReporter != null) {
                    loadReporter.setMetadata(rewardedAd.response.metadata);
                    loadReporter.setAdapterName(rewardedAd.adapterInfo.adapterName);
                    LoadEventBuilder b = (LoadEventBuilder) this.eventBuilder;
                    b.setSuccess(true);
                    loadReporter.addEvent(b);
                    loadReporter.flush();
                    return;
                }
            }

            EventReporter eventReporter = ((RewardedAdLoader) this.owner).eventReporter;
            LoadEventBuilder b2 = (LoadEventBuilder) this.eventBuilder;
            b2.setMetadata(rewardedAd.response.metadata);
            b2.setAdapterName(rewardedAd.adapterInfo.adapterName);
            b2.setSuccess(true);
            eventReporter.report(b2.build());
        }
    }

    /**
     * Uses the same component-or-fallback error mapping as app open. With a component,
     * FailureCallbackTask 3 is queued with no flag check. Otherwise, the full-screen listener is
     * told and a component built from the rewarded request fires its failure listener.
     */
    private void handleRewardedFailure(Throwable th) {
        RewardedAdLoader rewardedLoader = (RewardedAdLoader) this.owner;
        RewardedComponent component = (RewardedComponent) rewardedLoader.componentRef.getCurrent();
        zze obj;
        if (component == null) {
            obj = AdErrors.fromThrowable(th, null);
        } else {
            obj = ((RewardedComponentImpl) component).errorMapper().toAdError(th);
        }

        synchronized (rewardedLoader) {

            if (component != null) {
                ((AdFailureListener) ((RewardedComponentImpl) component).failureListenerProvider.get()).onAdFailedToLoad(obj);
                ((RewardedAdLoader) this.owner).executor.execute(new FailureCallbackTask(3, this, obj));
            } else {
                ((RewardedAdLoader) this.owner).fullScreenListener.onAdFailedToLoad(obj);
                ((RewardedAdLoader) this.owner).createComponentBuilder((RewardedLoadRequest) this.source).build().listeners().failureListener.notifyFailure();
            }

            ErrorLogger.logFailure(obj.zza, "RewardedAdLoader.onFailure", th);

            ((AdLoadCallback) this.listener).onFailure();

            if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                LoadReporter loadReporter = (LoadReporter) this.reporter;
                if (loadReporter != null) {
                    loadReporter.setError(obj);
                    LoadEventBuilder b = (LoadEventBuilder) this.eventBuilder;
                    b.setThrowable(th);
                    b.setSuccess(false);
                    loadReporter.addEvent(b);
                    loadReporter.flush();
                    return;
                }
            }

            EventReporter eventReporter = ((RewardedAdLoader) this.owner).eventReporter;
            LoadEventBuilder b2 = (LoadEventBuilder) this.eventBuilder;
            b2.setError(obj);
            b2.setThrowable(th);
            b2.setSuccess(false);
            eventReporter.report(b2.build());
        }
    }

    /**
     * Native success: the ad listener comes from the loader's LoaderModule. A ListenerTask 3
     * wrapping this object is queued after onSuccess, on the executor from executorSource.
     */
    private void handleNativeLoaded(Object obj) {
        LoadedAd loadedAd = (LoadedAd) obj;
        NativeAdLoader nativeLoader = (NativeAdLoader) this.owner;

        synchronized (nativeLoader) {
            ListenerHolder holder = loadedAd.listenerBinding.holder;
            LoaderModule loaderModule = (LoaderModule) ((NativeAdLoader) this.owner).loaderModule;
            AdEventListener adListener = (AdEventListener) loaderModule.adListener;
            ListenerRegistry registry = (ListenerRegistry) holder.listener;
            registry.adListener = adListener;
            ((AdLoadCallback) this.listener).onSuccess(loadedAd);

            ((ExecutorProvider) ((NativeAdLoader) this.owner).executorSource).getExecutor().execute(new ListenerTask(this, 3));

            if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                LoadReporter loadReporter = (LoadReporter) this.reporter;
                if (loadReporter != null) {
                    loadReporter.setMetadata(loadedAd.response.metadata);
                    loadReporter.setAdapterName(loadedAd.adapterInfo.adapterName);
                    LoadEventBuilder b8 = (LoadEventBuilder) this.eventBuilder;
                    b8.setSuccess(true);
                    loadReporter.addEvent(b8);
                    loadReporter.flush();
                    return;
                }
            }
            EventReporter eventReporter = (EventReporter) ((NativeAdLoader) this.owner).eventReporter;
            LoadEventBuilder b = (LoadEventBuilder) this.eventBuilder;
            b.setMetadata(loadedAd.response.metadata);
            b.setAdapterName(loadedAd.adapterInfo.adapterName);
            b.setSuccess(true);
            eventReporter.report(b.build());
        }
    }

    /**
     * Banner success, under the loader's lock: empties the container and detaches the ad view from
     * any old parent. It installs listeners when the banner flag is on, then adds the view and
     * calls onSuccess.
     */
    private void handleBannerLoaded(Object obj) {
        LoadedBannerAd bannerAd = (LoadedBannerAd) obj;
        BannerAdLoader bannerLoader = (BannerAdLoader) this.owner;
        synchronized (bannerLoader) {

            ((BannerAdLoader) this.owner).pendingLoad = null;
            ((BannerAdLoader) this.owner).container.removeAllViews();

            // A View can have one parent, and ViewGroup.addView throws IllegalStateException for a
            // child that still has one, so the view is removed from its old parent first.
            if (bannerAd.getAdView() != null) {
                ViewParent parent = bannerAd.getAdView().getParent();
                if (parent instanceof ViewGroup) {
                    AdapterInfo adapterInfo = bannerAd.adapterInfo;
                    // adapterInfo may be null here, in which case an empty name is used in the
                    // warning.
                    String str = adapterInfo != null ? adapterInfo.adapterName : "";
                    AdLog.warn("Banner view provided from " + str + " already has a parent view. Removing its old parent.");
                    ((ViewGroup) parent).removeView(bannerAd.getAdView());
                }
            }

            FlagKey bannerFlag = FlagKeys.bannerCallbacks;
            if ((Boolean) zzba.zzc().get(bannerFlag)) {
                ListenerHolder holder = bannerAd.listenerBinding.holder;
                AdEventListener adListener = ((BannerAdLoader) this.owner).adListener;
                ListenerRegistry registry = (ListenerRegistry) holder.listener;
                registry.adListener = adListener;
                BannerEventListener bannerListener = ((BannerAdLoader) this.owner).bannerListener;
                ListenerRegistry registry2 = (ListenerRegistry) holder.listener;
                registry2.bannerListener = bannerListener;
            }

            ((BannerAdLoader) this.owner).container.addView(bannerAd.getAdView());
            ((AdLoadCallback) this.listener).onSuccess(bannerAd);

            // With the flag on, a ListenerTask 7 around the loader's ad listener is queued after
            // onSuccess.
            if ((Boolean) zzba.zzc().get(bannerFlag)) {
                ((BannerAdLoader) this.owner).executor.execute(new ListenerTask(((BannerAdLoader) this.owner).adListener, 7));
            }

            ((BannerAdLoader) this.owner).refreshTracker.update(bannerAd.refreshInterval());

            // The refresh tracker has just been updated with the ad's own refresh interval.
            // Reporting then follows the usual LoadReporter-or-EventReporter choice.
            if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                LoadReporter loadReporter = (LoadReporter) this.reporter;
                if (loadReporter != null) {
                    loadReporter.setMetadata(bannerAd.response.metadata);
                    loadReporter.setAdapterName(bannerAd.adapterInfo.adapterName);
                    LoadEventBuilder b5 = (LoadEventBuilder) this.eventBuilder;
                    b5.setSuccess(true);
                    loadReporter.addEvent(b5);
                    loadReporter.flush();
                    return;
                }
            }
            EventReporter eventReporter = ((BannerAdLoader) this.owner).eventReporter;
            LoadEventBuilder b = (LoadEventBuilder) this.eventBuilder;
            b.setMetadata(bannerAd.response.metadata);
            b.setAdapterName(bannerAd.adapterInfo.adapterName);
            b.setSuccess(true);
            eventReporter.report(b.build());
        }
    }

    private void handleBannerFailure(Throwable th) {
        // Banner failure: the error is mapped by the banner component in source before the lock is
        // taken.
        zze obj = ((AdErrorMapper) ((BannerComponentImpl) this.source).errorMapperProvider.get()).toAdError(th);

        synchronized ((BannerAdLoader) this.owner) {

            ((BannerAdLoader) this.owner).pendingLoad = null;
            ((AdFailureListener) ((BannerComponentImpl) this.source).failureListenerProvider.get()).onAdFailedToLoad(obj);

            FlagKey bannerFlag = FlagKeys.bannerCallbacks;
            // When the banner flag is on, FailureCallbackTask 1 is queued with the mapped error.
            if ((Boolean) zzba.zzc().get(bannerFlag)) {
                ((BannerAdLoader) this.owner).executor.execute(new FailureCallbackTask(1, this, obj));
            }

            BannerAdLoader bannerLoader = (BannerAdLoader) this.owner;
            // On failure the refresh tracker takes the request config's interval, while on success
            // it takes the interval the loaded ad reports.
            bannerLoader.refreshTracker.update(bannerLoader.requestConfig.refreshInterval());

            ErrorLogger.logFailure(obj.zza, "BannerAdLoader.onFailure", th);

            ((AdLoadCallback) this.listener).onFailure();

            if ((Boolean) ReportingFlags.useLoadReporter.getValue()) {
                LoadReporter loadReporter = (LoadReporter) this.reporter;
                if (loadReporter != null) {
                    loadReporter.setError(obj);
                    LoadEventBuilder b = (LoadEventBuilder) this.eventBuilder;
                    b.setThrowable(th);
                    b.setSuccess(false);
                    loadReporter.addEvent(b);
                    loadReporter.flush();
                    return;
                }
            }

            EventReporter eventReporter = ((BannerAdLoader) this.owner).eventReporter;
            LoadEventBuilder b2 = (LoadEventBuilder) this.eventBuilder;
            b2.setError(obj);
            b2.setThrowable(th);
            b2.setSuccess(false);
            eventReporter.report(b2.build());
        }
    }
}

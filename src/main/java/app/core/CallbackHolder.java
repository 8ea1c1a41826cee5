/*
 * Packs many unrelated callbacks into one class: the integer kind picks the behaviour, and two
 * untyped slots, id and obj, hold whatever state that behaviour needs. Each constructor fixes kind
 * and fills the slots, and each method casts the slots to the types it expects, so calling a
 * method on an instance whose slots hold other types throws ClassCastException. onSuccess,
 * onResult, onError and onFailure switch on kind and send any unlisted kind to their default
 * branch. The remaining methods ignore kind and depend only on how the slots were filled.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class CallbackHolder implements ConnectionFailureListener, RejectionListener, CacheDirProvider, MediationAdLoadCallback, TimedFutureSource, EngineFactory, ResultCallback, HtmlLoadListener, SignalConsumer, DatabaseTask, ResultListener {
    // Selects which of the shared behaviours this instance provides.
    public final int kind;
    /**
     * First untyped slot. Its meaning depends on the constructor used: for example, the cached
     * File for kind 5, the remote ad callback for kind 9, or the key manager for kind 1.
     */
    public Object id;
    /**
     * Second untyped slot, usually the object a callback acts on, such as the Context for kind 5
     * or the AdapterListener wrapped by onSuccess.
     */
    public Object obj;

    /**
     * Stores kind, id and obj in that order. Other constructors take the same values in a
     * different order.
     */
    public CallbackHolder(int kind, Object id, Object obj) {
        this.kind = kind;
        this.id = id;
        this.obj = obj;
    }

    /**
     * Creates a fresh key from a serialized key format. The key manager in id supplies a factory
     * that parses and validates the format and then generates the key. The key is wrapped in
     * KeyData with the manager's type URL, the key's serialized bytes and its key material type.
     * An InvalidProtoException from parsing is rethrown as GeneralSecurityException.
     */
    public final KeyData buildKeyData(ByteData format) throws GeneralSecurityException {
        try {
            KeyFactoryBase factory = ((KeyManagerImpl) this.id).keyFactory();
            KeyMessage keyFormat = factory.parseKeyFormat(format);
            // Validation runs before createKey, so a format that fails validation throws before
            // any key is generated.
            factory.validateKeyFormat(keyFormat);
            KeyMessage key = factory.createKey(keyFormat);
            KeyDataBuilder builder = KeyData.newBuilder();
            String typeUrl = ((KeyManagerImpl) this.id).getKeyType();
            // ensureMutable is called before every write to builder.instance, the same pattern
            // ProtoBuilder's setters follow.
            builder.ensureMutable();
            KeyData.setTypeUrl((KeyData) builder.instance, typeUrl);
            ByteData value = key.toByteValue();
            builder.ensureMutable();
            KeyData.setValue((KeyData) builder.instance, value);
            int materialType = ((KeyManagerImpl) this.id).getKeyMaterialType();
            builder.ensureMutable();
            KeyData.setKeyMaterialType((KeyData) builder.instance, materialType);
            return (KeyData) builder.build();
        } catch (InvalidProtoException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    @Override
    public final void accept(SignalSource source) {
        String eventName = (String) this.id;
        Bundle params = (Bundle) this.obj;
        EventService service = (EventService) ((SignalSourceImpl) source).holder.service;
        service.enqueue(new EventTask(service, "", eventName, params, true));
    }

    /**
     * Submits a CallableTask for the request context in id to the executor in obj. The listener is
     * attached through a kind-18 CallbackAdapter, and that adapter runs on the same executor.
     */
    public final void submit(ResultListener listener) {
        CallableTask task = new CallableTask((RequestContext) this.id, 5);
        FutureUtils.addCallback(((ForwardingExecutorService) this.obj).submit(task), new CallbackAdapter(18, listener), (TaskExecutor) this.obj);
    }

    /**
     * Always copies config.responseId into the map in id. config.extraId is added only when the
     * RESPONSE_EXTRA flag is true and the extra id is neither null nor empty.
     */
    public final void addConfigParams(AdConfig config) {
        ((Map) this.id).put("", config.responseId);
        FlagKey flagKey = FlagKeys.RESPONSE_EXTRA;
        if ((Boolean) zzba.zzc().get(flagKey)) {
            String extraId = config.extraId;
            if (!TextUtils.isEmpty(extraId)) {
                ((Map) this.id).put("", extraId);
            }
        }
    }

    /**
     * The notification runs through the notifier's executor, not directly on the calling thread.
     */
    public final void postNotification() {
        ((AdEventNotifier) this.obj).executor.execute(new NotifyRunnable(this, 0));
    }

    @Override
    public final void onFailure(AdError adError) {
        switch (this.kind) {
            case 9:
                try {
                    ((BannerAdCallback) this.id).onAdFailedToLoad(adError.zza());
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                break;
            default:
                try {
                    ((NativeAdCallback) this.id).onAdFailedToLoad(adError.zza());
                } catch (RemoteException e) {
                    AdLog.logError("", e);
                }
                break;
        }
    }

    @Override
    public final Object onSuccess(Object obj) {
        AdCallbackForwarder forwarder = null;
        switch (this.kind) {
            case 9:
                MediationBannerAd bannerAd = (MediationBannerAd) obj;
                if (bannerAd == null) {
                    AdLog.logWarning("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((BannerAdCallback) this.id).onAdFailedToLoadWithMessage("Adapter returned null.");
                    } catch (RemoteException e) {
                        AdLog.logError("", e);
                    }
                } else {
                    try {
                        BannerAdCallback callback = (BannerAdCallback) this.id;
                        View view = bannerAd.getView();
                        callback.onAdLoaded(new ViewWrapper(view));
                    } catch (RemoteException e) {
                        AdLog.logError("", e);
                    }
                    forwarder = new AdCallbackForwarder((AdapterListener) this.obj);
                }
                return forwarder;
            default:
                UnifiedNativeAdMapper nativeMapper = (UnifiedNativeAdMapper) obj;
                if (nativeMapper == null) {
                    AdLog.logWarning("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((NativeAdCallback) this.id).onAdFailedToLoadWithMessage("Adapter returned null.");
                    } catch (RemoteException e) {
                        AdLog.logError("", e);
                    }
                } else {
                    try {
                        ((NativeAdCallback) this.id).onNativeAdLoaded(new NativeMapperAdapter(nativeMapper));
                    } catch (RemoteException e) {
                        AdLog.logError("", e);
                    }
                    forwarder = new AdCallbackForwarder((AdapterListener) this.obj);
                }
                return forwarder;
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus status) {
        // Fails the pending result in id while holding the connection state's lock, so this cannot
        // interleave with other code that synchronizes on that lock. The status argument is not
        // read.
        synchronized (((ConnectionState) this.obj).lock) {
            ((SettableResult) this.id).setException(new RuntimeException("Connection failed."));
        }
    }

    @Override
    public final File getCacheDirectory() {
        if ((File) this.id == null) {
            Context context = (Context) this.obj;
            this.id = new File(context.getCacheDir(), "volley");
        }
        return (File) this.id;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 16:
                AdLoadTask loadTask = (AdLoadTask) this.obj;
                LoadedAd loadedAd = (LoadedAd) obj;
                // The follow-up TaskRunnable is queued before the ad is passed downstream, so it
                // is scheduled even if the downstream onResult throws.
                AdExecutors.scheduledExecutor.execute(new TaskRunnable(loadTask, 20));
                ((ResultCallback) this.id).onResult(loadedAd);
                break;
            case 18:
                NativeDisplayManager manager = (NativeDisplayManager) this.obj;
                AdWebView webView = (AdWebView) obj;
                // Kind 18 attaches the loaded web view first, then asks the manager for a session
                // named by id. The session future is completed with that session, or cancelled
                // when createSession returns null.
                manager.sessionHolder.attachWebView(webView);
                NativeDisplayManager currentManager = (NativeDisplayManager) this.obj;
                SettableResult sessionFuture = currentManager.sessionHolder.getSessionFuture();
                OmidSession session = currentManager.createSession((String) this.id, true);
                // If the holder has no session future, the session is neither delivered nor
                // cancelled.
                if (session != null && sessionFuture != null) {
                    sessionFuture.set(session);
                } else if (sessionFuture != null) {
                    sessionFuture.cancel(false);
                }
                break;
            // Kinds 22 and 23 configure the loaded web view: 22 registers the JsListener in obj
            // under the name in id, and 23 binds the config and response held in the two slots.
            case 22:
                ((AdWebView) obj).addJsListener((String) this.id, (JsListener) this.obj);
                break;
            case 23:
                ((AdWebView) obj).bindConfig((AdConfig) this.id, (AdResponse) this.obj);
                break;
            // Kind 25 marks the event handled before pushing the string in id onto the pipeline
            // queue.
            case 25:
                ((AdEvent) obj).handled = true;
                ((EventPipeline) this.obj).queue.push((String) this.id);
                break;
            default:
                SignalsData signalsData = (SignalsData) this.obj;
                SignalResult signalResult = (SignalResult) obj;
                // Default branch: records the result for the config in id and completes the
                // SignalsData once the tracker's isDone returns true. The SignalsData monitor
                // keeps the record, check and complete steps together, and onError's failure path
                // takes the same lock.
                synchronized (signalsData) {
                    ((SignalTracker) ((SignalsData) this.obj).tracker).recordResult(signalResult, (AdConfig) this.id);
                    if (((SignalTracker) ((SignalsData) this.obj).tracker).isDone()) {
                        SignalsData completedData = (SignalsData) this.obj;
                        completedData.complete(((SignalTracker) completedData.tracker).getResults());
                    }
                }
                break;
        }
    }

    /**
     * Kind 5 starts with id null, so getCacheDirectory builds the File on first use.
     */
    public CallbackHolder(Context context) {
        this.kind = 5;
        this.obj = context;
        this.id = null;
    }

    @Override
    public final Object execute(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        String queryId = (String) this.obj;
        database.delete("offline_buffered_pings", "gws_query_id = ? AND event_state = ?",
                new String[]{queryId, Integer.toString(PingState.bufferedState)});
        return null;
    }

    /**
     * Same fields as the first constructor, but obj is passed before id.
     */
    public CallbackHolder(Object obj, Object id, int kind) {
        this.kind = kind;
        this.obj = obj;
        this.id = id;
    }

    /**
     * Same as the first constructor with kind moved to third place. variant is not stored.
     */
    public CallbackHolder(Object id, Object obj, int kind, int variant) {
        this.kind = kind;
        this.id = id;
        this.obj = obj;
    }

    /**
     * Kind 14 holds only the SignalConfig in id; obj stays null.
     */
    public CallbackHolder(SignalConfig config) {
        this.kind = 14;
        this.id = config;
    }

    @Override
    public final void onFailure(String message) {
        switch (this.kind) {
            case 9:
                onFailure(new AdError(0, message, "undefined"));
                break;
            default:
                onFailure(new AdError(0, message, "undefined"));
                break;
        }
    }

    @Override
    public final PendingResult getFuture() {
        SignalLoader loader = (SignalLoader) this.id;
        SignalRequest request = (SignalRequest) this.obj;
        FlagKey flagKey = FlagKeys.SIGNAL_TIMEOUT;
        long timeoutMs = (Long) zzba.zzc().get(flagKey);
        SignalCollector collector = (SignalCollector) loader.collector;
        PendingResult result;
        synchronized (collector) {
            if (collector.started) {
                result = FutureUtils.withTimeout(collector.future, timeoutMs, TimeUnit.MILLISECONDS, collector.scheduler);
            } else {
                collector.started = true;
                collector.request = request;
                collector.start();
                result = FutureUtils.withTimeout(collector.future, timeoutMs, TimeUnit.MILLISECONDS, collector.scheduler);
                result.addListener(new CollectorRunnable(collector, 1), AdExecutors.backgroundExecutor);
            }
        }
        return result;
    }

    /**
     * Kind 18 constructor. The name stored in id is what onResult passes to createSession.
     */
    public CallbackHolder(NativeDisplayManager manager) {
        this.kind = 18;
        this.obj = manager;
        this.id = "Google";
    }

    /**
     * Kind 21 stores the host in obj and a fixed media-view name in id.
     */
    public CallbackHolder(MediaViewHost host) {
        this.kind = 21;
        this.obj = host;
        this.id = "_videoMediaView";
    }

    /**
     * Kind 4 leaves both slots null. Kind 11 puts an empty HashMap in obj and leaves id null.
     * Every other kind gets a ByteArrayOutputStream in id, with initial capacity 512 bytes that
     * grows as needed, and a DataOutputStream in obj that writes into it.
     */
    public CallbackHolder(int kind) {
        this.kind = kind;
        if (kind != 4) {
            if (kind != 11) {
                this.id = new ByteArrayOutputStream(512);
                this.obj = new DataOutputStream((ByteArrayOutputStream) this.id);
                return;
            }
            this.obj = new HashMap<>();
        }
    }

    /**
     * Kind 24 pairs the notifier with a ConcurrentHashMap in id. That is the map putParam writes
     * to, so parameters can be added from several threads.
     */
    public CallbackHolder(AdEventNotifier notifier) {
        this.kind = 24;
        this.obj = notifier;
        this.id = new ConcurrentHashMap<>();
    }

    /**
     * Kind 1 constructor. It rejects a primitive class the manager has no factory for, except
     * Void.class, which is always accepted. The manager in id is what buildKeyData later reads.
     */
    public CallbackHolder(KeyManagerImpl keyManager, Class primitiveClass) {
        this.kind = 1;
        if (!keyManager.primitiveFactories.keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s",
                    keyManager.toString(), primitiveClass.getName()));
        }
        this.id = keyManager;
        this.obj = primitiveClass;
    }

    @Override
    public final EngineHandle createEngine() {
        JsEngineConfig config = (JsEngineConfig) this.id;
        EngineFactory factory = (EngineFactory) this.obj;
        config.getClass();
        EngineHandle engine = factory.createEngine();
        CallbackAdapter callback = new CallbackAdapter(config, 10);
        return new JsEngine(config.context, engine, config.engineName, config.engineVersion, config, callback);
    }

    @Override
    public final void onRejected() {
        zze.zza("callJs > getEngine: Promise rejected");
        com.velvovik.adapters.promo.PromoException error = new com.velvovik.adapters.promo.PromoException("Unable to obtain a JavascriptEngine.",
                3);
        ((SettableResult) this.id).setException(error);
        ((JsEngineHolder) this.obj).release();
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 16:
                AdLoadTask loadTask = (AdLoadTask) this.obj;
                AdExecutors.scheduledExecutor.execute(new TaskRunnable(loadTask, 20));
                ((ResultCallback) this.id).onError(th);
                break;
            case 18:
                FlagKey flagKey = FlagKeys.OMID_ERROR_REPORTING;
                if ((Boolean) zzba.zzc().get(flagKey)) {
                    zzt.zzo().reportException("omid native display exp", th);
                }
                break;
            case 22:
            case 23:
            case 25:
                break;
            default:
                synchronized ((SignalsData) this.obj) {
                    ((SignalTracker) ((SignalsData) this.obj).tracker).recordFailure((AdConfig) this.id);
                    if (((SignalTracker) ((SignalsData) this.obj).tracker).isDone()) {
                        SignalsData signalsData = (SignalsData) this.obj;
                        signalsData.complete(((SignalTracker) signalsData.tracker).getResults());
                    }
                }
                break;
        }
    }

    /**
     * Kind 7 holds the default encoder in id and the default decoder in obj.
     */
    public CallbackHolder() {
        this.kind = 7;
        this.id = EncoderDefaults.DEFAULT;
        this.obj = DecoderDefaults.DEFAULT;
    }

    @Override
    public final void onLoaded(boolean success, int code, String description, String url) {
        ValidatorPage page = (ValidatorPage) this.id;
        Map params = (Map) this.obj;
        HashMap map = new HashMap<>();
        map.put("messageType", "validatorHtmlLoaded");
        map.put("", (String) params.get(""));
        page.bridge.send(map);
    }

    /**
     * Works only when id holds a Map, such as the ConcurrentHashMap of kind 24.
     */
    public final void putParam(String key, String value) {
        ((Map) this.id).put(key, value);
    }

    /**
     * Returns an immutable one-element set pairing the listener with the shared background
     * executor.
     */
    public Set listenerSet(AdEventListener listener) {
        BackgroundExecutor executor = AdExecutors.backgroundExecutor;
        return Collections.singleton(new ExecutorHolder(listener, executor));
    }

    /**
     * Gives the same result as listenerSet: a single-element set binding the listener to the
     * background executor.
     */
    public Set callbackSet(AdEventListener listener) {
        BackgroundExecutor executor = AdExecutors.backgroundExecutor;
        return Collections.singleton(new ExecutorHolder(listener, executor));
    }
}

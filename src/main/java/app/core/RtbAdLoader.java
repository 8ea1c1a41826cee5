/*
 * Adapts a real-time-bidding ad adapter to the load pipeline in one of three modes fixed by kind,
 * each set by its own constructor: 0 for banners, 1 for a remote-adapter format, 2 for native ads.
 * startLoad asks the adapter to load, passing request data and callbacks built around this loader;
 * loadAd then builds the ad component from the factory in component, registers its event source on
 * the options callback and returns the component's result. The meaning of helper and target
 * changes with kind, and both are public so they can be filled in after construction.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.util.zzbw;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class RtbAdLoader implements AdapterLoadStep {

    /**
     * Both switches branch on this; 0 is banner, 1 the remote-adapter path, and any other value
     * takes the native path.
     */
    public final int kind;
    public final Context context;
    /**
     * Cast per kind to BannerComponentFactory, ComponentFactory or NativeComponentFactoryImpl.
     */
    public final Object component;
    /**
     * Kind 0: the InterscrollerSource loadAd reads; kind 1: the Executor for listener callbacks;
     * kind 2: the VersionInfo compared in startLoad.
     */
    public Object helper;
    /**
     * Kind 0: the banner View; kind 1: the VersionInfo; kind 2: the NativeAdapter that loadAd
     * maps.
     */
    public Object target;

    /**
     * The executor adapter stored in helper must also be an Executor, since loadAd casts helper to
     * one for kind 1.
     */
    public RtbAdLoader(Context context, VersionInfo versionInfo, ComponentFactory componentFactory, ExecutorAdapter executorAdapter) {
        this.kind = 1;
        this.context = context;
        this.target = versionInfo;
        this.component = componentFactory;
        this.helper = executorAdapter;
    }

    @Override // app.core.AdapterLoadStep
    public final Object loadAd(ExecutionSource executionSource, ExecutionSink executionSink, ExecutionOptions executionOptions) throws LoadFailure, AdapterException {
        Object obj = this.component;
        switch (this.kind) {
            case 0:
                View view;
                FlagKey flagKey = FlagKeys.interscrollerEnabled;
                // The interscroller path is taken only when the flag is on and the sink asks for
                // it; startLoad uses the same test, so both calls agree on the ad type.
                if (((Boolean) zzba.zzc().get(flagKey)) && executionSink.interscroller) {
                    boolean zzf;
                    try {
                        view = (View) RemoteObjectWrapper.unwrap(((InterscrollerSource) this.helper).zze());
                        zzf = ((InterscrollerSource) this.helper).zzf();
                    } catch (RemoteException e) {
                        throw new AdapterException(e);
                    }
                    if (view == null) {
                        throw new AdapterException(new Exception("BannerRtbAdapterWrapper interscrollerView should not be null"));
                    }
                    // When the source reports true, the view is passed through ViewTransform on
                    // the background executor and this thread blocks on the result; an interrupt
                    // or failure becomes AdapterException.
                    if (zzf) {
                        PendingResult pendingResult = FutureUtils.transform(FutureUtils.immediate(null), new ViewTransform(this, view, executionSink, 5), AdExecutors.background);
                        try {
                            view = (View) pendingResult.get();
                        } catch (InterruptedException | ExecutionException e) {
                            throw new AdapterException(e);
                        }
                    }
                } else {
                    view = (View) this.target;
                }
                // Only the sink's first entry is used, and the same view is then attached to the
                // component's view listener.
                BannerComponent bannerComponent = ((BannerComponentFactory) obj).create(new AdRequestContext(executionSource, executionSink, executionOptions.name), new BannerViewConfig(view, null, new OptionsCallback(executionOptions, 16), (AdEntry) executionSink.entries.get(0)));
                ((ViewAttachListener) bannerComponent.viewListener.zzb()).attach(view);
                ((LoadCallback) executionOptions.callback).setEventSource(bannerComponent.getEventSource());
                // The event source is registered on the callback before the result is returned, in
                // every branch.
                return bannerComponent.getResult();
            case 1:
                AdComponent adComponent = ((ComponentFactory) obj).create(new AdRequestContext(executionSource, executionSink, executionOptions.name), new CallbackHolder(17, new AdapterCallback(2, this, executionOptions), null));
                // Listener callbacks for the remote adapter run on the Executor held in helper.
                adComponent.getListeners().addListener(new ListenerAdapter((RemoteAdapterHolder) executionOptions.adapter, 0), (Executor) this.helper);
                ((LoadCallback) executionOptions.callback).setEventSource(adComponent.getEventSource());
                return adComponent.getResult();
            default:
                // Native needs format "6" in the request's formats, else failure code 2; then the
                // mapper's own format must also be listed, else code 1. Example: formats {"6","3"}
                // with mapper format 3 builds the component; mapper format 7 fails with code 1.
                if (((AdConfig) executionSource.request.config).formats.contains(Integer.toString(6))) {
                    NativeAdMapper mapper = NativeAdMapper.from((NativeAdapter) this.target);
                    if (((AdConfig) executionSource.request.config).formats.contains(Integer.toString(mapper.getFormat()))) {
                        AdRequestContext requestContext = new AdRequestContext(executionSource, executionSink, executionOptions.name);
                        NativeMapperModule mapperModule = new NativeMapperModule(mapper, 13);
                        NativeAdapterModule adapterModule = new NativeAdapterModule(null, null, (NativeAdapter) this.target);
                        NativeComponentFactoryImpl factory = (NativeComponentFactoryImpl) obj;
                        // The component is assembled directly from the factory's parent component
                        // and shared module plus the per-request modules.
                        NativeComponent nativeComponent = new NativeComponent(factory.parentComponent, factory.sharedModule, requestContext, mapperModule, adapterModule);
                        ((LoadCallback) executionOptions.callback).setEventSource(nativeComponent.getEventSource());
                        return (NativeAdResult) nativeComponent.resultProvider.zzb();
                    }
                    throw new LoadFailure(1, "No corresponding native ad listener");
                }
                throw new LoadFailure(2, "Unified must be used for RTB.");
        }
    }

    @Override // app.core.AdapterLoadStep
    public final void startLoad(ExecutionSource executionSource, ExecutionSink executionSink, ExecutionOptions executionOptions) throws AdapterException {
        ResultCallback resultCallback = executionOptions.callback;
        Object obj = executionOptions.adapter;
        JSONObject jSONObject = executionSink.paramsJson;
        switch (this.kind) {
            case 0:
                // prepare runs with the sink's setup data before either load call; any
                // RemoteException from either is rethrown as AdapterException.
                try {
                    ((RtbAdapter) obj).prepare(executionSink.setupData);
                    boolean booleanValue = ((Boolean) zzba.zzc().get(FlagKeys.interscrollerEnabled)).booleanValue();
                    // Same test as loadAd, choosing the interscroller load over the plain banner
                    // load.
                    if (booleanValue && executionSink.interscroller) {
                        ((RtbAdapter) obj).loadInterscroller(executionSink.payload, jSONObject.toString(), ((AdConfig) executionSource.request.config).adRequest, new RemoteObjectWrapper(this.context), new BannerLoadCallback(this, executionOptions), (AdapterListener) resultCallback, ((AdConfig) executionSource.request.config).bannerArgs);
                        return;
                    }
                    ((RtbAdapter) obj).loadBanner(executionSink.payload, jSONObject.toString(), ((AdConfig) executionSource.request.config).adRequest, new RemoteObjectWrapper(this.context), new BannerLoadCallback(this, executionOptions), (AdapterListener) resultCallback, ((AdConfig) executionSource.request.config).bannerArgs);
                    return;
                } catch (RemoteException e) {
                    throw new AdapterException(e);
                }
            case 1:
                RemoteAdapterHolder adapterHolder = (RemoteAdapterHolder) obj;
                AdConfig adConfig = (AdConfig) executionSource.request.config;
                String paramsString = jSONObject.toString();
                String extrasJson = zzbw.zzl(executionSink.extras);
                zzl adRequest = adConfig.adRequest;
                AdapterListener listener = (AdapterListener) resultCallback;
                // Any Throwable from the remote load, not only RemoteException, is wrapped in
                // AdapterException.
                try {
                    adapterHolder.remote.load(new RemoteObjectWrapper(this.context), adRequest, paramsString, extrasJson, listener);
                    return;
                } catch (Throwable th) {
                    throw new AdapterException(th);
                }
            default:
                try {
                    ((RtbAdapter) obj).prepare(executionSink.setupData);
                    // Adapters whose version reaches the flag's minimum get the call carrying
                    // nativeArgs; older ones get the call without. Example: minimum 3 and version
                    // 3 takes the args call, version 2 the plain one.
                    if (((VersionInfo) this.helper).version >= ((Integer) zzba.zzc().get(FlagKeys.minNativeOptionsVersion)).intValue()) {
                        ((RtbAdapter) obj).loadNativeWithArgs(executionSink.payload, jSONObject.toString(), ((AdConfig) executionSource.request.config).adRequest, new RemoteObjectWrapper(this.context), new NativeLoadCallback(this, executionOptions), (AdapterListener) resultCallback, ((AdConfig) executionSource.request.config).nativeArgs);
                        return;
                    }
                    ((RtbAdapter) obj).loadNative(executionSink.payload, jSONObject.toString(), ((AdConfig) executionSource.request.config).adRequest, new RemoteObjectWrapper(this.context), new NativeLoadCallback(this, executionOptions), (AdapterListener) resultCallback);
                    return;
                } catch (RemoteException e2) {
                    throw new AdapterException(e2);
                }
        }
    }

    /**
     * Banner mode leaves helper and target null; loadAd reads target as the View, or helper as
     * InterscrollerSource on the interscroller path, so they must be set before loadAd.
     */
    public RtbAdLoader(Context context, BannerComponentFactory bannerComponentFactory) {
        this.kind = 0;
        this.context = context;
        this.component = bannerComponentFactory;
    }

    /**
     * Native mode leaves target, the NativeAdapter that loadAd maps, null here; it must be set
     * before loadAd.
     */
    public RtbAdLoader(Context context, NativeComponentFactory nativeComponentFactory, VersionInfo versionInfo) {
        this.kind = 2;
        this.context = context;
        this.component = nativeComponentFactory;
        this.helper = versionInfo;
    }
}

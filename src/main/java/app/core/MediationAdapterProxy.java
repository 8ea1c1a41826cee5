/*
 * Binder client for a remote mediation adapter. Each method takes a new data Parcel from
 * obtainData, writes its arguments in a fixed order and sends it under a fixed transaction code.
 * Methods with no result go through transactAndRecycle. Methods that return something use
 * transactAndRead, read from the reply, and most recycle it themselves before returning. The
 * descriptor given to the superclass, the order of the arguments and the codes together make up
 * the contract with the remote side, so changing any one of them breaks the calls that rely on it.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzdp;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;

import java.util.ArrayList;
import java.util.List;

public final class MediationAdapterProxy extends RemoteProxyBase implements RemoteMediationAdapter {

    /**
     * The descriptor is handed to the base class together with the binder that every transaction
     * below is sent through.
     */
    public MediationAdapterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    public final void showInterstitialWithContext(ObjectWrapper wrapper) {
        // Only the context wrapper goes on the wire, and the code selects which show operation the
        // remote side runs.
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        transactAndRecycle(data, 37);
    }

    @Override
    public final void loadRewardedAd(ObjectWrapper wrapper, zzl request, String params, AdapterListener listener) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeParcelable(data, request);
        data.writeString(params);
        ParcelUtils.writeBinder(data, listener);
        transactAndRecycle(data, 28);
    }

    @Override
    public final void requestInterstitialAd(ObjectWrapper wrapper, zzl request, String params, String extras, AdapterListener listener) {
        // The layout is the same as loadRewardedAd, with an extra string written straight after
        // params.
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeParcelable(data, request);
        data.writeString(params);
        data.writeString(extras);
        ParcelUtils.writeBinder(data, listener);
        transactAndRecycle(data, 7);
    }

    @Override
    public final void requestInterscrollerAd(ObjectWrapper wrapper, zzq adSize, zzl request, String params, String extras, AdapterListener listener) {
        // The ad size is written before the request. requestBannerAd uses exactly this layout, and
        // only the transaction code tells the two apart.
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeParcelable(data, request);
        data.writeString(params);
        data.writeString(extras);
        ParcelUtils.writeBinder(data, listener);
        transactAndRecycle(data, 35);
    }

    @Override
    public final void updateContext(ObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        transactAndRecycle(data, 21);
    }

    @Override
    public final void setImmersiveMode(boolean enabled) {
        Parcel data = obtainData();
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        // The boolean is sent as an int, 1 for true and 0 for false. isInitialized reads back the
        // same encoding.
        data.writeInt(enabled ? 1 : 0);
        transactAndRecycle(data, 25);
    }

    @Override
    public final void requestNativeAd(ObjectWrapper wrapper, zzl request, String params, String extras, AdapterListener listener, NativeOptionsParcel nativeOptions, ArrayList values) {
        // This is the longest layout: the banner-style fields come first, then the native options
        // parcelable, then the string list last. The remote side reads in that order.
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeParcelable(data, request);
        data.writeString(params);
        data.writeString(extras);
        ParcelUtils.writeBinder(data, listener);
        ParcelUtils.writeParcelable(data, nativeOptions);
        data.writeStringList(values);
        transactAndRecycle(data, 14);
    }

    @Override
    public final void requestBannerAd(ObjectWrapper wrapper, zzq adSize, zzl request, String params, String extras, AdapterListener listener) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeParcelable(data, adSize);
        ParcelUtils.writeParcelable(data, request);
        data.writeString(params);
        data.writeString(extras);
        ParcelUtils.writeBinder(data, listener);
        transactAndRecycle(data, 6);
    }

    @Override
    public final void loadRewardedVideo(zzl request, String params) {
        // Unlike the other load calls, this sends no context wrapper and no listener, only the
        // request and params.
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, request);
        data.writeString(params);
        transactAndRecycle(data, 11);
    }

    @Override
    public final void loadRewardedInterstitialAd(ObjectWrapper wrapper, zzl request, String params, AdapterListener listener) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeParcelable(data, request);
        data.writeString(params);
        ParcelUtils.writeBinder(data, listener);
        transactAndRecycle(data, 32);
    }

    @Override
    public final void resume() {
        // No arguments are written, so the transaction code alone selects the operation. pause,
        // showInterstitial, showRewardedVideo and destroy work the same way.
        transactAndRecycle(obtainData(), 9);
    }

    @Override
    public final void showRewardedVideo() {
        transactAndRecycle(obtainData(), 12);
    }

    @Override
    public final void showAppOpenAd(ObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        transactAndRecycle(data, 39);
    }

    @Override
    public final void initializeRewardedVideoWithIds(ObjectWrapper wrapper, RewardedVideoListener listener, List values) {
        // The ids are written with writeStringList, while initialize sends its configs with
        // writeTypedList, so the two lists are encoded differently on the wire.
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeBinder(data, listener);
        data.writeStringList(values);
        transactAndRecycle(data, 23);
    }

    @Override
    public final boolean isInitialized() {
        // A single int is read from the reply, and any non-zero value counts as true, so a reply
        // of 2 also returns true.
        Parcel reply = transactAndRead(obtainData(), 22);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void initializeRewardedVideo(ObjectWrapper wrapper, zzl request, RewardedVideoListener listener, String params) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeParcelable(data, request);
        // A null string fills the slot between request and listener, so the field is present even
        // though no value is passed for it. The params argument goes last.
        data.writeString(null);
        ParcelUtils.writeBinder(data, listener);
        data.writeString(params);
        transactAndRecycle(data, 10);
    }

    @Override
    public final void initialize(ObjectWrapper wrapper, InitializationCallback callback, List configs) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeBinder(data, callback);
        // writeTypedList writes each element as a Parcelable, so the list must hold only
        // Parcelable items.
        data.writeTypedList(configs);
        transactAndRecycle(data, 31);
    }

    @Override
    public final void showRewardedAd(ObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        transactAndRecycle(data, 30);
    }

    @Override
    public final void showInterstitial() {
        transactAndRecycle(obtainData(), 4);
    }

    @Override
    public final void loadAppOpenAd(ObjectWrapper wrapper, zzl request, String params, AdapterListener listener) {
        Parcel data = obtainData();
        ParcelUtils.writeBinder(data, wrapper);
        ParcelUtils.writeParcelable(data, request);
        data.writeString(params);
        ParcelUtils.writeBinder(data, listener);
        transactAndRecycle(data, 38);
    }

    @Override
    public final void pause() {
        transactAndRecycle(obtainData(), 8);
    }

    @Override
    public final boolean isRewardedVideoInitialized() {
        Parcel reply = transactAndRead(obtainData(), 13);
        ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final AppInstallAdMapperProxy getNativeAppInstallAdMapper() {
        AppInstallAdMapperProxy mapper;
        // A null binder in the reply gives null. Otherwise queryLocalInterface returns an
        // in-process object when one matches the descriptor and has the expected type, and any
        // other binder is wrapped in a new proxy. The reply is recycled only after the binder has
        // been read from it.
        Parcel reply = transactAndRead(obtainData(), 15);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            mapper = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
            if (localInterface instanceof AppInstallAdMapperProxy) {
                mapper = (AppInstallAdMapperProxy) localInterface;
            } else {
                mapper = new AppInstallAdMapperProxy(binder);
            }
        }
        reply.recycle();
        return mapper;
    }

    @Override
    public final ContentAdMapperProxy getNativeContentAdMapper() {
        ContentAdMapperProxy mapper;
        // This resolves the binder the same way as the app-install mapper, using the content-ad
        // descriptor and proxy class.
        Parcel reply = transactAndRead(obtainData(), 16);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            mapper = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
            if (localInterface instanceof ContentAdMapperProxy) {
                mapper = (ContentAdMapperProxy) localInterface;
            } else {
                mapper = new ContentAdMapperProxy(binder);
            }
        }
        reply.recycle();
        return mapper;
    }

    @Override
    public final zzdq getVideoController() {
        Parcel reply = transactAndRead(obtainData(), 26);
        // Turning the raw binder into a controller is left wholly to zzdp.zzb, including when the
        // binder is null.
        zzdq controller = zzdp.zzb(reply.readStrongBinder());
        reply.recycle();
        return controller;
    }

    @Override
    public final InterscrollerAd getInterscrollerAd() {
        InterscrollerAd ad;
        Parcel reply = transactAndRead(obtainData(), 36);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            ad = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
            // An in-process object that already implements InterscrollerAd is returned as it is,
            // and any other binder is wrapped in an InterscrollerAdProxy.
            ad = localInterface instanceof InterscrollerAd ? (InterscrollerAd) localInterface : new InterscrollerAdProxy(binder);
        }
        reply.recycle();
        return ad;
    }

    @Override
    public final UnifiedAdMapper getUnifiedNativeAdMapper() {
        UnifiedAdMapper mapper;
        Parcel reply = transactAndRead(obtainData(), 27);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            mapper = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
            // Here the check is against the UnifiedAdMapper interface rather than a concrete proxy
            // class, so any local object implementing it is accepted.
            if (localInterface instanceof UnifiedAdMapper) {
                mapper = (UnifiedAdMapper) localInterface;
            } else {
                mapper = new UnifiedAdMapperProxy(binder);
            }
        }
        reply.recycle();
        return mapper;
    }

    @Override
    public final AdapterVersion getVersionInfo() {
        Parcel reply = transactAndRead(obtainData(), 33);
        // The version is read through AdapterVersion.CREATOR before the reply is recycled.
        // getSdkVersionInfo reads the same type under a different code.
        AdapterVersion version = (AdapterVersion) ParcelUtils.readParcelable(reply, AdapterVersion.CREATOR);
        reply.recycle();
        return version;
    }

    @Override
    public final AdapterVersion getSdkVersionInfo() {
        Parcel reply = transactAndRead(obtainData(), 34);
        AdapterVersion version = (AdapterVersion) ParcelUtils.readParcelable(reply, AdapterVersion.CREATOR);
        reply.recycle();
        return version;
    }

    @Override
    public final ObjectWrapper getView() {
        // Unlike the other getters, this method does not recycle the reply; the reply goes
        // straight to WrapperParcels.fromReply.
        return WrapperParcels.fromReply(transactAndRead(obtainData(), 2));
    }

    @Override
    public final void destroy() {
        transactAndRecycle(obtainData(), 5);
    }
}

// Stand-in for a Google Mobile Ads internal: IMediationAdapter
package app.core;

import android.os.IInterface;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;


import java.util.ArrayList;
import java.util.List;

/**
 * Declares the calls of a mediation adapter's binder interface: loading and showing banner,
 * interstitial, rewarded, native, interscroller and app-open ads, plus lifecycle and version
 * queries.
 */
public interface RemoteMediationAdapter extends IInterface {
    ObjectWrapper getView();
    void requestBannerAd(ObjectWrapper w, zzq size, zzl request, String params, String extras, AdapterListener l);
    void showInterstitial();
    void destroy();
    void requestInterstitialAd(ObjectWrapper w, zzl request, String params, String extras, AdapterListener l);
    void pause();
    void resume();
    void initializeRewardedVideo(ObjectWrapper w, zzl request, RewardedVideoListener l, String params);
    void loadRewardedVideo(zzl request, String params);
    void showRewardedVideo();
    boolean isRewardedVideoInitialized();
    void requestNativeAd(ObjectWrapper w, zzl request, String params, String extras, AdapterListener l, NativeOptionsParcel options, ArrayList values);
    AppInstallAdMapperProxy getNativeAppInstallAdMapper();
    ContentAdMapperProxy getNativeContentAdMapper();
    void updateContext(ObjectWrapper w);
    boolean isInitialized();
    void initializeRewardedVideoWithIds(ObjectWrapper w, RewardedVideoListener l, List values);
    void setImmersiveMode(boolean enabled);
    zzdq getVideoController();
    UnifiedAdMapper getUnifiedNativeAdMapper();
    void loadRewardedAd(ObjectWrapper w, zzl request, String params, AdapterListener l);
    void showRewardedAd(ObjectWrapper w);
    void initialize(ObjectWrapper w, InitializationCallback callback, List configs);
    void loadRewardedInterstitialAd(ObjectWrapper w, zzl request, String params, AdapterListener l);
    AdapterVersion getVersionInfo();
    AdapterVersion getSdkVersionInfo();
    void requestInterscrollerAd(ObjectWrapper w, zzq size, zzl request, String params, String extras, AdapterListener l);
    InterscrollerAd getInterscrollerAd();
    void showInterstitialWithContext(ObjectWrapper w);
    void loadAppOpenAd(ObjectWrapper w, zzl request, String params, AdapterListener l);
    void showAppOpenAd(ObjectWrapper w);
}

/*
 * Loads one native ad for this placement and turns it into a view. loadAd builds an AdLoader whose
 * single NativeAdListener handles the loaded ad, load failures and events. When content arrives,
 * onAdContentLoaded asks it to build a view at adSize. disposeAd queues the NativeAdData for
 * releaseLater, and release destroys it.
 */
package com.velvovik.adapters.admob;

import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import com.velvovik.mediation.BaseAdapter;
import com.velvovik.mediation.NativeAdContent;

public final class AdManagerNativeAgent extends BaseAdapter {
    /**
     * A single listener per agent, created with the agent. loadAd also reaches the context through
     * this listener's agent field.
     */
    public final NativeAdListener listener = new NativeAdListener(this);
    public NativeAdData content;
    public View view;

    public AdManagerNativeAgent(String placementId) {
        super(placementId);
        restricted = !AdMobHelper.hasValidAdUnit(this);
    }

    @Override
    public final void onAdContentLoaded(NativeAdContent nativeData) {
        // The view field is overwritten even when createView returns null. The content is kept
        // only when a view was built, so a failed build leaves the previous content in place.
        View createdView = nativeData.createView(this, adSize);
        view = createdView;
        if (createdView != null) {
            content = (NativeAdData) nativeData;
        }
    }

    @Override
    public final void loadAd() {
        // Video starts muted.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder().setStartMuted(true);
        // Multiple images are requested only for the MREC size
        NativeAdOptions.Builder nativeAdOptionsBld = new NativeAdOptions.Builder().setVideoOptions(videoOptionsBuilder.build()).setAdChoicesPlacement(1).setRequestMultipleImages(sizeId == 2);
        AdManagerAdRequest request = AdMobHelper.buildRequest(this).build();
        NativeAdOptions options = nativeAdOptionsBld.build();
        NativeAdListener listener = this.listener;
        String placementId = this.placementId;
        // listener.agent is this agent, so the loader uses this agent's context.
        new AdLoader.Builder(listener.agent.getContext(), placementId).withNativeAdOptions(options).forNativeAd(listener).withAdListener(listener).build()
                .loadAd((AdRequest) request);
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void disposeAd() {
        super.disposeAd();
        // The content is only queued; the NativeAd inside it is destroyed later in release.
        releaseLater(content);
        content = null;
        view = null;
    }

    @Override
    public final void release(Object object) {
        super.release(object);
        if (object instanceof NativeAdData) {
            ((NativeAdData) object).destroy();
        }
    }
}

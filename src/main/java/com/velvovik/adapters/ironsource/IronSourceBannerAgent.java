/*
 * LevelPlay banner agent. requestAd creates a layout sized by sizeId, claims the shared
 * IronSourceHelper.currentBanner slot and starts the load. A successful load stores the AdInfo and
 * subscribes to impression data, which is passed to IronSourceHelper.onPaidEvent. destroy tears
 * down the banner and releases the slot only while this layout still holds it. Placement and
 * network fall back to adUnitId and "IronSource" until the bidding agent sets them.
 */
package com.velvovik.adapters.ironsource;

import android.app.Activity;
import android.view.View;

import com.velvovik.mediation.BaseAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.core.Preconditions;

public final class IronSourceBannerAgent extends BaseAdapter
        implements LevelPlayBannerListener, IronSourceAgent, ImpressionDataListener {

    public IronSourceBannerAgent(String id) {
        super(id);
        Preconditions.checkNotNullParameter(id, "id");
        isManual = true;
    }

    /**
     * Returned by getView; null before requestAd and after destroy.
     */
    public IronSourceBannerLayout bannerLayout;

    /**
     * AdInfo from the latest successful load, read by IronSourceBiddingAgent through getAdInfo;
     * requestAd clears it first, so info from an earlier load never outlives a failed reload.
     */
    public AdInfo adInfo;
    public String placement;
    public String network;

    @Override
    public void requestAd() {
        adInfo = null;

        // Only one IronSource banner may be active at a time
        Reference prev = IronSourceHelper.currentBanner;
        // The slot holds a weak reference, so a layout that has been garbage collected leaves
        // get() returning null and counts as free.
        IronSourceBannerLayout current = prev != null ? (IronSourceBannerLayout) prev.get() : null;
        if (current != null) {
            failLoad(0, 5000, "Instance already used");
            return;
        }

        Activity context = getActivity();
        ISBannerSize size;
        // A sizeId of 2 gives RECTANGLE and 1 gives LARGE; any other value, including 0, gives the
        // standard BANNER.
        switch (sizeId) {
            case 2:
                size = ISBannerSize.RECTANGLE;
                break;
            case 1:
                size = ISBannerSize.LARGE;
                break;
            default:
                size = ISBannerSize.BANNER;
                break;
        }

        IronSourceBannerLayout layout = IronSource.createBanner(context, size);
        layout.setLayoutParams(createLayoutParams());
        layout.setLevelPlayBannerListener(this);
        // The slot is claimed before loadBanner, so a second requestAd made during this load
        // already finds it taken and fails.
        IronSourceHelper.currentBanner = new WeakReference<>(layout);
        IronSource.loadBanner(layout);
        bannerLayout = layout;
    }

    @Override
    public void destroy() {
        super.destroy();
        IronSourceBannerLayout layout = bannerLayout;
        if (layout != null) {
            Reference prev = IronSourceHelper.currentBanner;
            // Teardown happens only when the slot still points at this layout, so a newer banner
            // owned by another agent is left untouched.
            if (Preconditions.areEqual(prev != null ? (IronSourceBannerLayout) prev.get() : null, layout)) {
                IronSourceHelper.currentBanner = null;
                IronSource.removeImpressionDataListener(this);
                // The isDestroyed check stops destroyBanner from running on a layout the SDK has
                // already destroyed.
                if (!layout.isDestroyed()) {
                    IronSource.destroyBanner(layout);
                }
            }
        }
        bannerLayout = null;
        adInfo = null;
        placement = null;
        network = null;
    }

    @Override
    public View getView() {
        return bannerLayout;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void onAdLoaded(AdInfo ad) {
        // Impression data is subscribed only after a load succeeds; the no-argument onAdLoaded
        // then notifies the base class.
        adInfo = ad;
        IronSource.addImpressionDataListener(this);
        onAdLoaded();
    }

    @Override
    public void onAdLeftApplication(AdInfo adInfo) {
    }

    @Override
    public void onAdScreenPresented(AdInfo adInfo) {
    }

    @Override
    public void onAdScreenDismissed(AdInfo adInfo) {
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void onAdLoadFailed(IronSourceError error) {
        // Error mapping is shared with the fullscreen agents through IronSourceHelper.onLoadError.
        IronSourceHelper.onLoadError(this, error);
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public String getPlacement() {
        String placement = this.placement;
        // Falls back to adUnitId while no placement has been set, for example before any bid has
        // loaded.
        return placement != null ? placement : adUnitId;
    }

    @Override
    public void setPlacement(String placementId) {
        this.placement = placementId;
    }

    @Override
    public String getNetwork() {
        String network = this.network;
        // Falls back to "IronSource" until onBidLoaded stores the network that actually served the
        // ad.
        return network != null ? network : "IronSource";
    }

    @Override
    public void setNetwork(String network) {
        this.network = network;
    }

    @Override
    public void onImpressionSuccess(ImpressionData ad) {
        Preconditions.checkNotNullParameter(ad, "ad");
        // Every impression event received while subscribed is forwarded as a paid event for this
        // agent.
        IronSourceHelper.onPaidEvent(this, ad);
    }
}

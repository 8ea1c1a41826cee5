/*
 * Routes banner listener events from the Google Mobile Ads SDK to one of three owner types, chosen
 * by the integer role passed at construction. Role 0 owners are AdManagerBannerAgent instances.
 * Role 1 owners are BannerViewForwarder instances, and the remaining roles use
 * BannerSlotForwarder. In the loaded, failed and clicked callbacks, any role other than 0 or 1
 * falls into the BannerSlotForwarder branch. The opened, closed and impression callbacks forward
 * only for exactly 1 or 2; for any other role they just call the base method. The owner's real
 * class must match its role, or the cast inside each callback throws ClassCastException.
 */
package com.velvovik.adapters.admob;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import app.core.BannerSlot;
import app.core.BannerSlotForwarder;
import app.core.BannerViewForwarder;
import app.core.BannerViewHolder;

public final class AdListenerProxy extends AdListener {
    /**
     * Set once in the constructor. It picks the cast and branch used in every callback, so one
     * instance always serves a single owner kind.
     */
    public final int role;
    public final Object owner;

    public AdListenerProxy(Object owner, int role) {
        super();
        this.role = role;
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        switch (this.role) {
            case 0: {
                BaseAdView bannerView = ((AdManagerBannerAgent)this.owner).adView;
                // Each step is null-guarded, so responseId becomes null if the view is gone or has
                // no response info. It is written before the agent's onAdLoaded runs, so the agent
                // can read the id there.
                ResponseInfo responseInfo = bannerView == null ? null : bannerView.getResponseInfo();
                ((AdManagerBannerAgent)this.owner).responseId = responseInfo == null ? null : responseInfo.getResponseId();

                ((AdManagerBannerAgent)this.owner).onAdLoaded();
                break;
            }
            case 1:
                super.onAdLoaded();
                ((BannerViewForwarder)(owner)).listener.onAdLoaded();
                break;
            default:
                super.onAdLoaded();
                ((BannerSlotForwarder)(owner)).listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.role) {
            case 1:
                super.onAdOpened();
                ((BannerViewForwarder)(owner)).listener.onAdOpened();
                break;
            case 2:
                super.onAdOpened();
                ((BannerSlotForwarder)(owner)).listener.onAdOpened();
                break;
            default:
                super.onAdOpened();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.role) {
            case 0:
                // Role 0 skips the base method and leaves all error reporting to
                // AdMobHelper.onLoadError.
                AdMobHelper.onLoadError(((AdManagerBannerAgent)this.owner), error);
                break;
            case 1:
                super.onAdFailedToLoad(error);
                BannerViewForwarder viewForwarder = (BannerViewForwarder) owner;
                BannerViewHolder viewHolder = viewForwarder.holder;
                // Removes the failed AdView from its container so no empty view is left in the
                // layout. This happens only when both the container and the view are non-null.
                if(viewHolder.container != null) {
                    ViewGroup container = viewHolder.container;
                    AdView adView = viewHolder.adView;
                    if(adView != null) {
                        container.removeView(adView);
                    }
                }
                // The listener gets the code and the message as separate values, not the
                // LoadAdError object.
                viewForwarder.listener.onAdFailedToLoad(error.getCode(), error.getMessage());
                break;
            default:
                super.onAdFailedToLoad(error);
                BannerSlotForwarder slotForwarder = (BannerSlotForwarder) owner;
                BannerSlot slot = slotForwarder.holder;
                if(slot.container != null) {
                    ViewGroup container = slot.container;
                    AdView adView = slot.adView;
                    if(adView != null) {
                        container.removeView(adView);
                    }
                }
                slotForwarder.listener.onAdFailedToLoad(error.getCode(), error.getMessage());
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.role) {
            case 1:
                super.onAdClosed();
                ((BannerViewForwarder)(owner)).listener.onAdClosed();
                break;
            case 2:
                super.onAdClosed();
                ((BannerSlotForwarder)(owner)).listener.onAdClosed();
                break;
            default:
                super.onAdClosed();
        }

    }

    @Override
    public final void onAdClicked() {
        switch (this.role) {
            case 0:
                ((AdManagerBannerAgent)this.owner).onAdClicked();
                break;
            case 1:
                super.onAdClicked();
                ((BannerViewForwarder)(owner)).listener.onAdClicked();
                break;
            default:
                super.onAdClicked();
                ((BannerSlotForwarder)(owner)).listener.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.role) {
            case 1:
                super.onAdImpression();
                ((BannerViewForwarder)(owner)).listener.onAdImpression();
                break;
            case 2:
                super.onAdImpression();
                ((BannerSlotForwarder)(owner)).listener.onAdImpression();
                break;
            default:
                super.onAdImpression();
        }

    }
}

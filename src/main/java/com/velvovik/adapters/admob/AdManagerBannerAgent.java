/*
 * Creates and loads an Ad Manager banner view for this placement and exposes it through getView.
 * loadAd fixes the size from sizeId, installs an AdListenerProxy with role 0 and this agent as the
 * paid-event listener, stores the view, then starts the request. disposeAd hands the view to
 * releaseLater and clears the field; release destroys an AdView target.
 */
package com.velvovik.adapters.admob;

import android.graphics.Color;
import android.view.View;

import com.velvovik.internal.services.SdkConfig;
import com.velvovik.internal.services.ContextService;
import com.velvovik.mediation.BaseAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class AdManagerBannerAgent extends BaseAdapter implements OnPaidEventListener {
    public AdManagerAdView adView;

    public AdManagerBannerAgent(String placementId) {
        super(placementId);
        // The agent is marked restricted whenever AdMobHelper reports no valid ad unit for it.
        restricted = !AdMobHelper.hasValidAdUnit(this);
    }

    @Override
    public final void loadAd() {
        AdSize size;
        int sizeId;
        AdManagerAdView bannerView = new AdManagerAdView(((ContextService) SdkConfig.contextService).getApplication());
        bannerView.setVisibility(View.VISIBLE);
        // Visibility is read back right after it is set. If it is not VISIBLE, a load failure with
        // codes 3 and 360000 is reported and the method returns before any request is made.
        if(bannerView.getVisibility() != View.VISIBLE) {
            onAdFailedToLoad(3, 360000, "Ad blocked by OS");
            return;
        }

        bannerView.setBackgroundColor(Color.TRANSPARENT);
        sizeId = this.sizeId;
        // sizeId 1 gives LEADERBOARD and 2 gives MEDIUM_RECTANGLE. Any other value, such as 0,
        // gives BANNER.
        if(sizeId != 1) {
            if(sizeId != 2) {
                size = AdSize.BANNER;
            }
            else {
                size = AdSize.MEDIUM_RECTANGLE;
            }
        }
        else {
            size = AdSize.LEADERBOARD;
        }

        bannerView.setAdSize(size);
        bannerView.setAdUnitId(this.placementId);
        bannerView.setAdListener(new AdListenerProxy(this, 0));
        bannerView.setOnPaidEventListener(this);
        // The view is stored before the request starts, because the role-0 proxy reads adView in
        // onAdLoaded to take the response id.
        this.adView = bannerView;
        bannerView.loadAd(AdMobHelper.buildRequest(this).build());
    }

    @Override
    public final void disposeAd() {
        super.disposeAd();
        // Destruction is deferred. When the AdView reaches release below, it is destroyed there.
        this.releaseLater(this.adView);
        this.adView = null;
    }

    @Override
    public final void release(Object target) {
        super.release(target);
        if(target instanceof AdView) {
            ((AdView)target).destroy();
        }
    }

    @Override
    public final View getView() {
        return this.adView;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        AdMobHelper.onPaidEvent(this, value);
    }
}

/*
 * Runs one of two deferred actions for a PromoAdHandler, chosen by the type given at construction:
 * 0 starts a load with PromoConfig.ANY, and any other value handles the ad being opened. The open
 * path reads and clears the handler's flagged state, so the Shown event, the item-state decrement
 * and onAdShown happen once for each time the flag is set. It updates the cached campaign and its
 * metadata before notifying the adapter.
 */
package com.velvovik.adapters.promo;

import app.core.AdType;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.velvovik.mediation.MediationCache;

public final class PromoEventTask implements Runnable {

    public final int type;
    public final PromoAdHandler owner;

    public PromoEventTask(PromoAdHandler promoAdHandler, int type) {
        this.type = type;
        this.owner = promoAdHandler;
    }

    @Override
    public final void run() {
        PromoAdHandler promoAdHandler = this.owner;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(promoAdHandler, "this$0");
                promoAdHandler.loadAd(PromoConfig.ANY);
                return;
            default:
                Intrinsics.checkNotNullParameter(promoAdHandler, "$content");
                // The flag is cleared before acting, so running this task again without the flag
                // being set again sends no second Shown event and no second onAdShown.
                boolean wasFlagged = promoAdHandler.flagged;
                promoAdHandler.flagged = false;
                PromoCampaign cacheApp = promoAdHandler.cacheApp;
                MediationCache adapter = promoAdHandler.adapter;
                Unit cacheResult;
                if (cacheApp != null) {
                    if (wasFlagged) {
                        AdType adType = promoAdHandler.adType;
                        String adTypeName = adType.name();
                        String campaignName = cacheApp.alias + cacheApp.suffix;
                        PromoUtils.logPromoEvent(adapter, promoAdHandler.modelName, adTypeName, "Shown", campaignName);
                        // Each shown ad uses up one item of its ad type on the campaign, indexed
                        // by the AdType ordinal, unless the handler is set to any app; the cache
                        // metadata is saved afterwards in both cases.
                        if (!promoAdHandler.anyApp) {
                            int ordinal = adType.ordinal();
                            cacheApp.itemStates[ordinal]--;
                        }
                        PromoUtils.manager.saveCacheMeta();
                    }
                    if (!PromoUtils.hasFlag(cacheApp.targetMask, 64)) {
                        cacheApp.observe(1, promoAdHandler);
                    }
                    cacheResult = Unit.INSTANCE;
                } else {
                    cacheResult = null;
                }
                // A null cacheApp only adds this warning; when the flag was set, onAdShown still
                // fires.
                if (cacheResult == null) {
                    adapter.logWarning("Open received but cache app is NULL.");
                }
                if (wasFlagged) {
                    adapter.onAdShown();
                }
                return;
        }
    }
}

/*
 * Hooks the cross-promo agents into mediation. initMain stores the shared context service in
 * PromoUtils and records whether the device is a tablet before it reports success, so agents
 * created afterwards can read both. Every format goes through create, which builds a banner agent
 * for banners and a full-screen agent for the rest.
 */
package com.velvovik.adapters.promo;

import android.content.Context;

import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationCache;

import app.core.AdContext;
import app.core.AdType;

/**
 * The cross-promo network: its agents serve the campaigns the promo settings name.
 */
public final class PromoMediationAdapter extends MediationAdapter {

    public PromoMediationAdapter() {
        super("PSVTarget");
    }

    @Override
    public final void initMain() {
        PromoUtils.mediator = SdkConfig.contextService;
        Context context = ((ContextService) PromoUtils.mediator).application;
        // With no application yet, isTablet keeps its previous value and initialization still
        // succeeds.
        if (context != null) {
            // A smallest width of 600dp or more counts as a tablet, so a 411dp phone gives false.
            PromoUtils.isTablet = context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        }
        onInitialized(null);
    }

    @Override
    public final String getAdapterVersion() {
        return "3.5.2";
    }

    @Override
    public final MediationCache initInterstitial(AdapterInfo info) {
        return create(info, AdType.Interstitial);
    }

    @Override
    public final MediationCache initRewarded(AdapterInfo info) {
        return create(info, AdType.Rewarded);
    }

    @Override
    public final MediationCache initBanner(AdapterInfo info, AdContext size) {
        return create(info, AdType.Banner);
    }

    /** A settings error (bad creative, unsupported device) fails the agent's creation. */
    public static MediationCache create(AdapterInfo info, AdType type) {
        try {
            return type == AdType.Banner ? new PromoBannerAd(info) : new PromoFullscreenAd(info, type);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}

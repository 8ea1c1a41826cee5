/*
 * Fullscreen promo adapter whose ad type comes from the caller, built on MediationCache. The
 * constructor parses the campaign config and rejects campaigns targeted at the other device type.
 * It also applies the "any" pricing and registers the campaign with PromoUtils.manager. requestAd
 * lazily creates a PromoAdHandler and starts a load. showAd needs that handler to hold a cached
 * campaign and tries show modes in turn. onAdLoaded copies the cached campaign's id into
 * creativeId before the base class is notified.
 */
package com.velvovik.adapters.promo;

import android.app.Activity;

import java.util.Objects;

import app.core.AdType;
import app.core.PromoAdapter;

import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.MediationCache;

public final class PromoFullscreenAd extends MediationCache {

    public final AdType adType;
    public PromoAdHandler loader;
    public final PromoConfig kit;
    public boolean showRequested;

    public PromoFullscreenAd(AdapterInfo info, AdType adType) throws Exception {
        super(info.getLabel());
        this.adType = adType;
        PromoConfig any = PromoConfig.ANY;
        kit = PromoAdapter.parsePromoAd(info);
        // Reject campaigns targeted only at the other device type
        if (!(kit.targetMask == 0
                || PromoUtils.hasFlag(kit.targetMask, 4) == PromoUtils.hasFlag(kit.targetMask, 8)
                || PromoUtils.hasFlag(kit.targetMask, 8) == PromoUtils.isTablet
        )) {
            // Bits 4 and 8 of targetMask are the device bits, and bit 8 is compared with isTablet.
            // For mask 8 on a phone, flag 4 is false and flag 8 is true, so the middle test fails.
            // The last test also fails because true does not equal false, so the constructor
            // throws. Masks 0 and 12 always pass.
            throw new Exception("Device type not supported");
        }
        if (Objects.equals(kit.alias, "any")) {
            this.price = -0.1;
            this.priceAccuracy = 2;
        }
        PromoUtils.manager.registerApp(kit, adType);
    }

    @Override
    public final void requestAd() {
        PromoAdHandler loader = this.loader;
        if (loader == null) {
            loader = new PromoAdHandler(this, this.modelName, adType);
            this.loader = loader;
        }
        PromoConfig kit = this.kit;
        // lastCacheKey is reset before each load, so the handler does not keep the previous
        // request's key.
        loader.lastCacheKey = null;
        loader.loadAd(kit);
    }

    public final void onLoadFailed(int error, String desc) {
        PromoUtils.reportFailure(this, error, desc, Objects.equals(kit.alias, "any"));
    }

    @Override
    public final void showAd(Activity activity) throws PromoException {
        // Set before the handler check, so a show request is recorded even when nothing is ready.
        this.showRequested = true;
        PromoAdHandler adHandler = this.loader;
        if (adHandler != null) {
            // The click state is reset for every show attempt.
            adHandler.clicked = false;
            PromoConfig cacheApp = adHandler.cacheApp;
            // A handler that has not cached a campaign fails with an exception rather than
            // onAdNotReadyToShow.
            if (cacheApp == null) {
                throw new PromoException(adHandler.adType.name() + " show failed because App cache is NULL", 0);
            }
            adHandler.flagged = true;
            String contentUrl = cacheApp.clickUrl;
            // Mode 4 is tried twice with content present and once without it (a campaign with no
            // sources loads its video from the default path); after that the fallback goes on to
            // mode 2. Only when every attempt fails does the call throw.
            if ((contentUrl == null || contentUrl.length() == 0 || !adHandler.showAd(activity, 4))
                    && !adHandler.showAd(activity, 4)
                    && !adHandler.showAd(activity, 2)) {
                throw new PromoException(adHandler.adType.name() + " show failed any ready cache not found!", 0);
            }
        } else {
            // A missing handler is reported through onAdNotReadyToShow rather than an exception.
            onAdNotReadyToShow();
        }
    }

    @Override
    public final void onAdLoaded() {
        PromoAdHandler loader = this.loader;
        PromoConfig cacheApp = loader != null ? loader.cacheApp : null;
        // creativeId is set before super.onAdLoaded so the base class sees the new campaign's id
        // (alias + suffix, or null).
        this.creativeId = cacheApp == null ? null : cacheApp.alias + cacheApp.suffix;
        super.onAdLoaded();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the handler means a later requestAd builds a fresh one.
        loader = null;
    }
}

/*
 * Banner adapter for cross-promo campaigns. The constructor parses the campaign config from the
 * adapter info and registers it with the shared PromoUtils.manager. requestAd creates a
 * BannerLoader on first use and asks it for a banner. onBannerLoaded and onLoadFailed are the
 * entry points for the load result. onBannerLoaded builds the banner view, binds it to the
 * loader's current campaign and reports success. onClick logs the first click after each load and
 * opens the store. onDestroy detaches the loader from its campaign and drops the view and loader.
 */
package com.velvovik.adapters.promo;

import android.app.Application;
import android.view.View;

import java.util.Objects;

import app.core.AdType;
import app.core.PromoAdapter;

import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.BaseAdapter;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.services.SdkConfig;

public final class PromoBannerAd extends BaseAdapter implements View.OnClickListener {

    public final PromoConfig kit;
    public com.velvovik.adapters.promo.views.PromoBannerView view;
    public BannerLoader loader;
    public boolean clickPending;

    public PromoBannerAd(AdapterInfo info) throws Exception {
        super(info.getLabel());
        PromoConfig any = PromoConfig.ANY;
        kit = PromoAdapter.parsePromoAd(info);
        // Campaigns with the alias "any" get a fixed price of -0.1 with accuracy 2; the same alias
        // test picks the 5000 over the 360000 value for error 6 in PromoUtils.reportFailure.
        if (Objects.equals(kit.alias, "any")) {
            this.price = -0.1;
            this.priceAccuracy = 2;
        }
        PromoUtils.manager.registerApp(kit, AdType.Banner);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        view = null;
        // Any Throwable while detaching is swallowed, so teardown always reaches loader = null.
        try {
            BannerLoader bl = loader;
            if (bl != null) {
                PromoCampaign app = bl.currentApp;
                if (app != null) {
                    app.removeObserver(bl);
                }
            }
        } catch (Throwable e) {
        }
        loader = null;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final void requestAd() {
        BannerLoader loader = this.loader;
        if (loader == null) {
            loader = new BannerLoader(this);
            this.loader = loader;
        }
        PromoConfig kit = this.kit;
        // firstApp is cleared before every request, so nothing from the previous load carries into
        // the new one.
        loader.firstApp = null;
        loader.requestBanner(kit);
    }

    public final void onLoadFailed(int error, String desc) {
        PromoUtils.reportFailure(this, error, desc, Objects.equals(kit.alias, "any"));
    }

    public final String getVersion() {
        return ((NetworkInfo) this.info).getVersion();
    }

    public final void onBannerLoaded(String appName) {
        try {
            // Re-armed on each load, so onClick logs only the first click per loaded banner.
            clickPending = true;
            Application application = ((ContextService) SdkConfig.contextService).getApplication();
            if (view == null) {
                view = new com.velvovik.adapters.promo.views.PromoBannerView(application);
            }
            View banner = view;
            if (banner != null) {
                banner.setLayoutParams(createLayoutParams());
            }
            BannerLoader loader = this.loader;
            PromoConfig app = loader != null ? loader.currentApp : null;
            // The creative id is alias + suffix of the loader's current campaign, or null when
            // there is no loader or no campaign.
            this.creativeId = app == null ? null : app.alias + app.suffix;
            // The view is bound only when a campaign exists, yet onAdLoaded is reported either
            // way.
            if (app != null) view.bind(loader.currentApp, appName, loader, this);
            onAdLoaded();
        } catch (Throwable e) {
            // Any failure while building or binding the view becomes a load failure with error 0
            // and second argument -1 instead of propagating.
            onAdFailedToLoadDelayed(0, -1, e.toString());
        }
    }

    @Override
    public final void onClick(View view) {
        BannerLoader loader = this.loader;
        PromoCampaign app = loader != null ? loader.currentApp : null;
        // Without a loaded campaign the click is only logged as a warning; no click is reported
        // and no store opens.
        if (app == null) {
            logWarning("Click action received but content is NULL.");
            return;
        }
        onAdClicked();
        if (clickPending) {
            clickPending = false;
            PromoUtils.logPromoEvent(this, this.modelName, "Banner", "Click", app.alias + app.suffix);
        }
        // The store opens on every click, while the analytics event above fires once per load.
        PromoUtils.openPromoInStore(getContext(), app, this.modelName, AdType.Banner);
    }
}

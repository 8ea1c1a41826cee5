/*
 * Demand-only banner agent keyed by its ad unit id. requestAd registers with the shared
 * DemandOnlyBannerListener, builds a layout sized by sizeId and starts the load. The listener then
 * routes callbacks by instance id. destroy destroys the SDK banner only when this agent still owns
 * the registration.
 */
package com.velvovik.adapters.ironsource;

import android.app.Activity;
import android.view.View;

import com.velvovik.mediation.BaseAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

import java.util.concurrent.ConcurrentHashMap;

public final class IronSourceDemandOnlyBannerAgent extends BaseAdapter {

    /**
     * Returned by getView; null before requestAd and after destroy.
     */
    public ISDemandOnlyBannerLayout bannerLayout;

    public IronSourceDemandOnlyBannerAgent(String adUnitId) {
        super(adUnitId);
        isManual = true;
    }

    @Override
    public void requestAd() {
        DemandOnlyBannerListener factory = DemandOnlyBannerListener.instance;
        // If registration fails, nothing loads and no callback is raised.
        if (!factory.tryRegister(this)) {
            return;
        }
        Activity context = getActivity();
        ISBannerSize size;
        // A sizeId of 2 gives RECTANGLE and 1 gives LARGE; anything else gives BANNER.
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

        ISDemandOnlyBannerLayout layout = IronSource.createBannerForDemandOnly(context, size);
        layout.setLayoutParams(createLayoutParams());
        layout.setBannerDemandOnlyListener(factory);
        IronSource.loadISDemandOnlyBanner(context, layout, adUnitId);
        bannerLayout = layout;
    }

    @Override
    public void destroy() {
        super.destroy();
        ISDemandOnlyBannerLayout layout = bannerLayout;
        if (layout != null) {
            DemandOnlyBannerListener factory = DemandOnlyBannerListener.instance;
            // remove(adUnitId, this) succeeds only while the entry maps to this agent, so another
            // agent's banner for the same id is left alone.
            if (((ConcurrentHashMap) factory.agents).remove(adUnitId, this)) {
                // Destroys the banner only if its view exists and the layout is not already
                // destroyed.
                if (layout.getBannerView() != null && !layout.isDestroyed()) {
                    IronSource.destroyISDemandOnlyBanner(adUnitId);
                }
            }
        }
        bannerLayout = null;
    }

    @Override
    public View getView() {
        return bannerLayout;
    }
}

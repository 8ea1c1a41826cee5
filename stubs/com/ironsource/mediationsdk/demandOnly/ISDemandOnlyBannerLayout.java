// Stands in for IronSource's com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout.
package com.ironsource.mediationsdk.demandOnly;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class ISDemandOnlyBannerLayout extends FrameLayout {
    public ISDemandOnlyBannerListener listener;
    public View bannerView;
    public boolean destroyed;

    public ISDemandOnlyBannerLayout(Context context) {
        super(context);
    }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}

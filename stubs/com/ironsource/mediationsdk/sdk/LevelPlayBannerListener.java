// Stands in for IronSource's com.ironsource.mediationsdk.sdk.LevelPlayBannerListener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayBannerListener {
    void onAdLoaded(AdInfo info);

    void onAdLoadFailed(IronSourceError error);

    void onAdLeftApplication(AdInfo info);

    void onAdScreenPresented(AdInfo info);

    void onAdScreenDismissed(AdInfo info);
}

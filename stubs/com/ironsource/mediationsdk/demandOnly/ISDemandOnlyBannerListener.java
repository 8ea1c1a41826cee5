// Stands in for IronSource's com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener.
package com.ironsource.mediationsdk.demandOnly;

public interface ISDemandOnlyBannerListener {
    void onBannerAdLoaded(String instanceId);

    void onBannerAdShown(String instanceId);

    void onBannerAdClicked(String instanceId);

    void onBannerAdLeftApplication(String instanceId);
}

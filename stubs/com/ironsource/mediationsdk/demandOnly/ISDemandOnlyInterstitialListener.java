// Stands in for IronSource's com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener.
package com.ironsource.mediationsdk.demandOnly;

public interface ISDemandOnlyInterstitialListener {
    void onInterstitialAdReady(String instanceId);

    void onInterstitialAdOpened(String instanceId);

    void onInterstitialAdClosed(String instanceId);

    void onInterstitialAdClicked(String instanceId);
}

// Stands in for IronSource's com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener.
package com.ironsource.mediationsdk.demandOnly;

public interface ISDemandOnlyRewardedVideoListener {
    void onRewardedVideoAdLoadSuccess(String instanceId);

    void onRewardedVideoAdOpened(String instanceId);

    void onRewardedVideoAdRewarded(String instanceId);

    void onRewardedVideoAdClosed(String instanceId);

    void onRewardedVideoAdClicked(String instanceId);
}

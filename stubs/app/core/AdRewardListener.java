// Stand-in for a Google Mobile Ads internal: the rewarded ad listener (zzdcl)
package app.core;

public interface AdRewardListener {
    void onAdOpened();
    void onAdClosed();
    void onAdLeftApplication();
    void onVideoStarted();
    void onRewarded(RewardInfo reward, String label, String value);
}

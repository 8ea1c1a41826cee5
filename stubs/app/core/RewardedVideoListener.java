// Stand-in for a Google Mobile Ads internal: IMediationRewardedVideoAdListener
package app.core;

import android.os.IInterface;

public interface RewardedVideoListener extends IInterface {
    void onAdLoaded(WrappedObject wrapper);
    void onVideoStarted();
    void onAdImpression(WrappedObject wrapper);
    void onAdShown(WrappedObject wrapper);
    void onAdClosed(WrappedObject wrapper);
    void onAdFailed(WrappedObject wrapper);
    void onUserEarnedReward(WrappedObject wrapper, RewardItemParcel reward);
    void onAdClicked(WrappedObject wrapper);
    void onEvent(WrappedObject wrapper, int value);
    void onVideoPaused();
    void onVideoOpened(WrappedObject wrapper);
}

/*
 * Receives rewarded video callbacks decoded by the binder stub and forwards them to four
 * listeners: clicks, close and reward, failure and show, and video open and pause. Every method
 * ignores its WrappedObject argument, and the impression, loaded, event and video-started
 * callbacks do nothing.
 */
package app.core;

public final class RewardedVideoListenerAdapter extends RewardedVideoListenerStub {
    public final AdOverlayEventDispatcher adListener;
    public final AdClickListener clickListener;
    public final VideoEventListener videoListener;
    public final RewardEventListener rewardListener;

    public RewardedVideoListenerAdapter(
            AdOverlayEventDispatcher adOverlayEventDispatcher,
            AdClickListener adClickListener,
            VideoEventListener videoEventListener,
            RewardEventListener rewardEventListener
    ) {
        this.adListener = adOverlayEventDispatcher;
        this.clickListener = adClickListener;
        this.videoListener = videoEventListener;
        this.rewardListener = rewardEventListener;
    }

    @Override
    public final void onAdClicked(WrappedObject wrapper) {
        this.clickListener.onAdClicked();
    }

    @Override
    public final void onAdClosed(WrappedObject wrapper) {
        // Closing the ad is reported to the reward listener, not to the overlay dispatcher.
        this.rewardListener.zzc();
    }

    @Override
    public final void onAdFailed(WrappedObject wrapper) {
        // Every failure is reported with the fixed code 4; nothing about the failing ad is passed
        // on.
        this.adListener.zzbz(4);
    }

    @Override
    public final void onAdImpression(WrappedObject wrapper) {
    }

    @Override
    public final void onAdLoaded(WrappedObject wrapper) {
    }

    @Override
    public final void onAdShown(WrappedObject wrapper) {
        this.adListener.zzbw();
    }

    @Override
    public final void onEvent(WrappedObject wrapper, int i) {
    }

    @Override
    public final void onUserEarnedReward(WrappedObject wrapper, RewardItemParcel reward) {
        // The reward parcel read by the stub is handed over as received.
        this.rewardListener.onRewarded(reward);
    }

    @Override
    public final void onVideoOpened(WrappedObject wrapper) {
        this.videoListener.zze();
    }

    @Override
    public final void onVideoPaused() {
        this.videoListener.zzb();
    }

    @Override
    public final void onVideoStarted() {
    }
}

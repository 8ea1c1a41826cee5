package app.core;

/** Rewarded forwarder that also forwards clicks (RewardedLoadCallback role 2, FullScreenCallbackProxy role 4). */
public final class ClickableRewardedForwarder extends RewardedForwarder {
}

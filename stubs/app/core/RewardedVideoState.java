// Stands in for IronSource's rewarded video manager states.
package app.core;

public enum RewardedVideoState {
    RV_STATE_NOT_LOADED,
    RV_STATE_AUCTION_IN_PROGRESS
}

// Stands in for IronSource's LevelPlayRewardedVideoBaseListener (the reward callback).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;

public interface LevelPlayRewardedVideoBaseListener {
    void onAdRewarded(Placement placement, AdInfo adInfo);
}

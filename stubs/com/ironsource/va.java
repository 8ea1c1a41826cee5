// Stands in for IronSource's obfuscated com.ironsource.va (rewarded listener holder and its last ad info).
package com.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;

public class va {
    public AdInfo a;
    public LevelPlayRewardedVideoBaseListener c;
}

// Stands in for IronSource's obfuscated com.ironsource.y8 (rewarded video listener holder).
package com.ironsource;

import com.ironsource.mediationsdk.model.Placement;

public class y8 {
    public a a;

    public interface a {
        void onRewardedVideoAdClicked(Placement placement);

        void onRewardedVideoAdOpened();
    }
}

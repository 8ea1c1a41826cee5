// Stands in for IronSource's obfuscated com.ironsource.mediationsdk.y (rewarded video manager: state, smashes, auction).
package com.ironsource.mediationsdk;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.RewardedVideoState;

public class y {
    public final Object C = new Object();
    public final ConcurrentHashMap s = new ConcurrentHashMap();
    public RewardedVideoState z;

    public void k(RewardedVideoState state) {
        this.z = state;
    }

    /** Would report an event; nothing is reported here. */
    public void d(int eventId, Map extras, boolean b1, boolean b2) {
    }

    /** Would start the waterfall for the reported instances; there is none here. */
    public void h(String instanceIds, List placements, Map placementsMap) {
    }
}

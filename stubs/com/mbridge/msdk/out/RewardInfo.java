// Stands in for Mintegral's com.mbridge.msdk.out.RewardInfo.
package com.mbridge.msdk.out;

public final class RewardInfo {
    public final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}

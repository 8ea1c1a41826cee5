// Stands in for Unity Ads' com.unity3d.services.ads.operation.load.LoadOperationState (a pending load; b reports
// its failure to the load listener).
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class LoadOperationState {
    public String placementId;
    public IUnityAdsLoadListener listener;

    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        state.listener.onUnityAdsFailedToLoad(state.placementId, error, message);
    }
}

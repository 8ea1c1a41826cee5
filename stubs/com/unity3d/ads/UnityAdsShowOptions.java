// Stands in for Unity Ads' com.unity3d.ads.UnityAdsShowOptions.
package com.unity3d.ads;

public final class UnityAdsShowOptions {
    public String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}

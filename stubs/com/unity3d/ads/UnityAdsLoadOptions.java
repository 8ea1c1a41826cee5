// Stands in for Unity Ads' com.unity3d.ads.UnityAdsLoadOptions.
package com.unity3d.ads;

public final class UnityAdsLoadOptions {
    public String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}

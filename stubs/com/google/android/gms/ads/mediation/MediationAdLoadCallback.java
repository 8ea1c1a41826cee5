// Stand-in for Google Mobile Ads' MediationAdLoadCallback (public API, minimal)
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;


public interface MediationAdLoadCallback<A, C> {
    C onSuccess(A ad);
    void onFailure(AdError error);
    default void onFailure(String error) { onFailure(new AdError(0, error, "undefined")); }
}

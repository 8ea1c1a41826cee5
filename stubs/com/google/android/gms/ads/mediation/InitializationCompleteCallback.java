// Stand-in for Google Mobile Ads' InitializationCompleteCallback (public API, minimal)
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
}

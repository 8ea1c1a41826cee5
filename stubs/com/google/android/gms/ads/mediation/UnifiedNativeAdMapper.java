// Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (public API, minimal)
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper {}

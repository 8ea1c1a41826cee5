// Stand-in for a Google Mobile Ads internal: IOnUnifiedNativeAdLoadedListener
package app.core;

public interface UnifiedNativeAdListener {}

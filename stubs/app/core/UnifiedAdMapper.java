// Stand-in for a Google Mobile Ads internal: IUnifiedNativeAdMapper
package app.core;

public interface UnifiedAdMapper {}

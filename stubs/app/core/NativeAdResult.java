// Stand-in for a Google Mobile Ads internal: a native ad result
package app.core;

public interface NativeAdResult {}

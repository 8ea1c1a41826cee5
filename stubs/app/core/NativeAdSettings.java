// Stand-in for a Google Mobile Ads internal: the native ad options parcel
package app.core;

public interface NativeAdSettings {}

// Stand-in for a Google Mobile Ads internal: the native ad mapper (zzdhn)
package app.core;

public abstract class NativeAdMapper {
    public static NativeAdMapper from(NativeAdapter adapter) { return (NativeAdMapper) adapter; }
    public abstract int getFormat();
}

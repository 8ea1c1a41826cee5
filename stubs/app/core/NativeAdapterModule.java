// Stand-in for a Google Mobile Ads internal: the native adapter module (zzdmd)
package app.core;

public class NativeAdapterModule {
    public NativeAdapterModule(Object first, Object second, NativeAdapter adapter) { }
}

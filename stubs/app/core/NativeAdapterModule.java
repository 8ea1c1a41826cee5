// Stand-in for a Google Mobile Ads internal: the native adapter module (zzdmd)
package app.core;

public class NativeAdapterModule {
    public final Object first, second;
    public final NativeAdapter adapter;
    public NativeAdapterModule(Object first, Object second, NativeAdapter adapter) { this.first = first; this.second = second; this.adapter = adapter; }
}

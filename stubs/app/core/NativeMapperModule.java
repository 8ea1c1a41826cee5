// Stand-in for a Google Mobile Ads internal: the native mapper module (zzdlv)
package app.core;

public class NativeMapperModule {
    public NativeMapperModule(NativeAdMapper mapper, int kind) { }
}

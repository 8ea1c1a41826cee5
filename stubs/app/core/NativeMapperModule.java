// Stand-in for a Google Mobile Ads internal: the native mapper module (zzdlv)
package app.core;

public class NativeMapperModule {
    public final NativeAdMapper mapper;
    public final int kind;
    public NativeMapperModule(NativeAdMapper mapper, int kind) { this.mapper = mapper; this.kind = kind; }
}

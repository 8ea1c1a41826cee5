// Stand-in for a Google Mobile Ads internal: the unified native ad mapper wrapper (zzbrc)
package app.core;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;


public class NativeMapperAdapter {
    public NativeMapperAdapter(UnifiedNativeAdMapper mapper) { }
}

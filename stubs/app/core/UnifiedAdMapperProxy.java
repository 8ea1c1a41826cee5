// Stand-in for a Google Mobile Ads internal: IUnifiedNativeAdMapper.Proxy
package app.core;

import android.os.IBinder;


public class UnifiedAdMapperProxy extends RemoteProxyBase implements UnifiedAdMapper {
    public UnifiedAdMapperProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper"); }
}

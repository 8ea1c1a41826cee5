// Stand-in for a Google Mobile Ads internal: INativeContentAdMapper.Proxy
package app.core;

import android.os.IBinder;


public class ContentAdMapperProxy extends RemoteProxyBase {
    public ContentAdMapperProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper"); }
}

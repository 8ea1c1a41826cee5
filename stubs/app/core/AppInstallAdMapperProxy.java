// Stand-in for a Google Mobile Ads internal: INativeAppInstallAdMapper.Proxy
package app.core;

import android.os.IBinder;


public class AppInstallAdMapperProxy extends RemoteProxyBase {
    public AppInstallAdMapperProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper"); }
}

// Stand-in for a Google Mobile Ads internal: INativeAppInstallAdMapper.Proxy
package app.core;

import android.os.IBinder;


public class AppInstallAdMapperProxy extends BinderProxyBase {
    public AppInstallAdMapperProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper"); }
}

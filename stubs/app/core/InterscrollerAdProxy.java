// Stand-in for a Google Mobile Ads internal: IMediationInterscrollerAd.Proxy
package app.core;

import android.os.IBinder;


public class InterscrollerAdProxy extends RemoteProxyBase implements InterscrollerAd {
    public InterscrollerAdProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd"); }
}

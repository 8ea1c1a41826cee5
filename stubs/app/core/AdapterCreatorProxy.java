// Stand-in for a Google Mobile Ads internal: IAdapterCreator.Proxy
package app.core;

import android.os.IBinder;


public class AdapterCreatorProxy extends RemoteProxyBase implements AdapterCreator {
    public AdapterCreatorProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator"); }
}

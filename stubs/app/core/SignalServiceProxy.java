// Stand-in for a Google Mobile Ads internal: IGassService.Proxy
package app.core;

import android.os.IBinder;
import android.os.Parcel;


public class SignalServiceProxy extends RemoteProxyBase {
    public SignalServiceProxy(IBinder binder) { super(binder, "com.google.android.gms.gass.internal.IGassService"); }
    public Parcel obtainRequest() { return obtainData(); }
    public Parcel transact(Parcel data, int code) { return transactAndRead(data, code); }
}

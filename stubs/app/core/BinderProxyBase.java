// Stand-in for a Google Mobile Ads internal: the binder proxy base (zzayb): token-prefixed parcels, transact and read the reply
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


public class BinderProxyBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public BinderProxyBase(IBinder binder, String descriptor) { this.binder = binder; this.descriptor = descriptor; }
    public IBinder asBinder() { return binder; }
    public final Parcel obtainData() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(descriptor);
        return p;
    }
    public final Parcel transactAndRead(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
    public final void transactAndRecycle(Parcel data, int code) { transactAndRead(data, code).recycle(); }
    public final void transactVoid(Parcel data, int code) { transactAndRecycle(data, code); }
}

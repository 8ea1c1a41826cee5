// Stand-in for a Google Mobile Ads internal: the binder stub base (zzayc, also of the listener stubs): checks the token and hands the call to dispatchTransaction
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) { attachInterface(this, descriptor); }
    public IBinder asBinder() { return this; }
    public boolean onTransact(int code, Parcel data, Parcel reply) { return dispatchTransaction(code, data, reply); }
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) { return false; }
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }
}

// Stands in for Play services' renamed binder proxy base (also GMA's zzayb): writes the interface token and transacts
// with the remote binder.
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Imitates a binder proxy: each call starts a parcel with the interface token, then transacts
 * two-way or one-way, recycling the sent parcel either way.
 */
public class RemoteProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public RemoteProxyBase(IBinder remote, String descriptor, int kind) {
        this(remote, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel obtainData() {
        return obtainParcel();
    }

    /** Two-way call; the caller reads and recycles the reply. A RemoteException comes back as IllegalStateException. */
    public final Parcel transactAndRead(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public final void transactAndRecycle(Parcel data, int code) {
        transactAndRead(data, code).recycle();
    }

    public final void transactVoid(Parcel data, int code) {
        transactAndRecycle(data, code);
    }

    /**
     * Wraps a RemoteException in IllegalStateException, where the library proxy lets it propagate.
     */
    public final void transactOneWay(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    public final void send(Parcel data, int code) {
        transactOneWay(data, code);
    }
}

/*
 * Client-side binder proxy for ICertData. Each call sends the request parcel from obtainData with
 * a transaction code and reads the reply.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteProxyBase implements CertData {
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData", 1);
    }

    @Override
    public final int getCertificateVersion() throws RemoteException {
        Parcel parcel = transactAndRead(obtainData(), 2);
        int version = parcel.readInt();
        parcel.recycle();
        return version;
    }

    @Override
    public final WrappedObject getCertificate() throws RemoteException {
        return WrappedObjects.fromParcel(transactAndRead(obtainData(), 1));
    }
}

/*
 * Binder proxy that sends ad service responses to a remote listener: each method writes its one
 * argument as a typed object into a fresh parcel and issues a transaction.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzbb;

public final class AdsServiceResponseProxy extends RemoteProxyBase implements AdsServiceResponseListener {
    public AdsServiceResponseProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.request.IAdsServiceResponseListener");
    }

    @Override
    public final void sendResponse(zzbb zzbb) {
        Parcel parcel = obtainData();
        ParcelHelper.writeTypedObject(parcel, zzbb);
        // Code 2 carries the response and code 1 carries the descriptor; these must match the
        // codes the receiving side dispatches on.
        transactVoid(parcel, 2);
    }

    @Override
    public final void sendDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        Parcel parcel = obtainData();
        ParcelHelper.writeTypedObject(parcel, parcelFileDescriptor);
        transactVoid(parcel, 1);
    }
}

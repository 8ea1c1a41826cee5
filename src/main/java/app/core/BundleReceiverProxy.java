/*
 * Sends a Bundle over a Binder interface: onBundle packs the bundle into a parcel from the base
 * class and issues transaction code 1 through it.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends RemoteProxyBase implements BundleReceiver {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 2);
    }

    @Override
    public final void onBundle(Bundle bundle) {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeBundle(obtainParcel, bundle);
        transactVoid(obtainParcel, 1);
    }
}

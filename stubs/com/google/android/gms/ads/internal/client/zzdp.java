// Stand-in for a Google Mobile Ads internal: IVideoController.Stub.asInterface
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;


public final class zzdp {
    public static zzdq zzb(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        return local instanceof zzdq ? (zzdq) local : null;
    }
}

/*
 * Binder proxy that sends URL updates to a remote callback: a list goes as a typed list under code
 * 1, and a single string goes under code 2, each in a fresh parcel.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class UpdateUrlsCallbackProxy extends RemoteProxyBase implements UpdateUrlsCallback {
    public UpdateUrlsCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }

    @Override
    public final void sendUrls(List list) {
        Parcel parcel = obtainData();
        parcel.writeTypedList(list);
        transactVoid(parcel, 1);
    }

    @Override
    public final void sendUrl(String str) {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        transactVoid(parcel, 2);
    }
}

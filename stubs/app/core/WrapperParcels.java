// Stand-in for a Google Mobile Ads internal: the reading of an IObjectWrapper reply
package app.core;

import android.os.IBinder;
import android.os.Parcel;


public final class WrapperParcels {
    public static ObjectWrapper fromReply(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return RemoteObjectWrapper.asHandle(binder);
    }
}

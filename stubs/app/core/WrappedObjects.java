// Stands in for IObjectWrapper.Stub.asInterface over a reply parcel: reads the wrapper binder and recycles the reply.
package app.core;

import android.os.Parcel;

public final class WrappedObjects {
    public static WrappedObject fromParcel(Parcel reply) {
        WrappedObject wrapper = new WrappedObject(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}

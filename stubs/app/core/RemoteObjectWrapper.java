// Stand-in for a Google Mobile Ads internal: ObjectWrapper: a binder holding an object in process
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;


/**
 * Wraps an in-process object in a binder; unwrap gives it back only for this class, else null.
 */
public class RemoteObjectWrapper extends Binder implements ObjectWrapper {
    public final Object value;
    public RemoteObjectWrapper(Object value) {
        this.value = value;
        attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
    }
    public IBinder asBinder() { return this; }
    public static ObjectWrapper asHandle(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof ObjectWrapper ? (ObjectWrapper) local : null;
    }
    public static Object unwrap(ObjectWrapper handle) {
        return handle instanceof RemoteObjectWrapper ? ((RemoteObjectWrapper) handle).value : null;
    }
}

// Stand-in for a Google Mobile Ads internal: IObjectWrapper.Stub.asInterface
package app.core;

import android.os.IBinder;


public final class WrappedObjectStub {
    public static WrappedObject asInterface(IBinder binder) { return binder == null ? null : new WrappedObject(binder); }
}

// Stands in for the proxy of a Play services remote callback interface.
package app.core;

import android.os.IBinder;

public class RemoteCallbackProxy extends RemoteProxyBase implements RemoteCallback {
    public RemoteCallbackProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}

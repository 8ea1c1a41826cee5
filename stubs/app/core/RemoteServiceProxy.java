// Stands in for the proxy of a Play services remote service interface (measurement / consent service binders).
package app.core;

import android.os.IBinder;

public class RemoteServiceProxy extends RemoteProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}

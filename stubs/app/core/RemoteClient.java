// Stands in for Play services' BaseGmsClient (also GMA's renamed copy): connection state, the bound service interface and connection callbacks.
package app.core;

import android.os.DeadObjectException;
import android.os.IInterface;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Imitates the Play services client's connection state, guarded by the instance lock, with the
 * bound service set together with the state.
 */
public abstract class RemoteClient {
    public final AtomicInteger disconnectCount = new AtomicInteger(0);
    public ConnectionCallback connectionCallbacks;
    public ProgressCallbacks progressCallbacks;
    public ConnectionStatus lastConnectionResult;
    public boolean fallbackDisabled;
    public int lastSuspendedCause;
    public long lastSuspendedTime;
    /** 1 disconnected, 2-3 connecting, 4 connected, 5 disconnecting. */
    public int state = 1;
    public IInterface service;

    public interface ProgressCallbacks {
        void onReportServiceBinding(ConnectionStatus status);
    }

    public String getServiceDescriptor() {
        return null;
    }

    public void onConnectionFailed(ConnectionStatus status) {
    }

    /**
     * Returns the field in any state, where Play services throws when disconnecting or not
     * connected.
     */
    public IInterface getService() throws DeadObjectException {
        synchronized (this) {
            return this.service;
        }
    }

    public boolean isConnected() {
        synchronized (this) {
            return this.state == 4;
        }
    }

    public boolean isConnecting() {
        synchronized (this) {
            return this.state == 2 || this.state == 3;
        }
    }

    public final void setState(IInterface service, int state) {
        synchronized (this) {
            this.state = state;
            this.service = service;
        }
    }

    public static boolean replaceStateIfMatches(RemoteClient client, int expected, int state, IInterface service) {
        synchronized (client) {
            if (client.state != expected) {
                return false;
            }
            client.setState(service, state);
            return true;
        }
    }
}

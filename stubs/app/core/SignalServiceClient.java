// Stand-in for a Google Mobile Ads internal: the GASS signal service client (zzfpa): without Play services a connect attempt fails
package app.core;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;


public class SignalServiceClient extends RemoteClient {
    public final Handler handler;
    public final ConnectionFailureListener failedListener;
    public SignalServiceClient(Context context, Looper looper, ConnectionCallback callbacks, ConnectionFailureListener failed, int version) {
        this.handler = new Handler(looper);
        this.failedListener = failed;
    }
    /**
     * Always fails; a Play services client can connect.
     */
    public void checkAvailabilityAndConnect() { handler.post(() -> failedListener.onConnectionFailed(null)); }
    public void disconnect() {}
    public SignalServiceProxy getService() throws DeadObjectException { throw new IllegalStateException("Not connected."); }
}

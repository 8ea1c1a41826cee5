/*
 * Handles connection messages for a RemoteClient on the given looper. Each message carries in arg1
 * the client's disconnect count at the time it was posted, and any mismatch discards the message.
 * Codes 3, 4 and 5 report connection failures, 6 reports a suspension, and 1, 2 and 7 deliver a
 * proxied callback once. Any other code is logged through Log.wtf.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

public final class ConnectionHandler extends android.os.Handler {
    public final RemoteClient connection;

    public ConnectionHandler(RemoteClient client, Looper looper) {
        super(looper);
        this.connection = client;
    }

    @Override
    public final void handleMessage(Message message) {
        // A mismatch means disconnectCount has changed since the message was posted. Only messages
        // 1, 2 and 7 carry a CallbackProxy that must be unregistered.
        if (this.connection.disconnectCount.get() != message.arg1) {
            int staleWhat = message.what;
            if (staleWhat == 2 || staleWhat == 1 || staleWhat == 7) {
                ((CallbackProxy) message.obj).unregister();
            }
            return;
        }
        int what = message.what;
        // Connect-phase messages are dropped, and their proxy unregistered, once the client is no
        // longer connecting.
        if ((what == 1 || what == 7 || what == 4 || what == 5) && !this.connection.isConnecting()) {
            ((CallbackProxy) message.obj).unregister();
            return;
        }
        // Stores the failure code from arg2 as the last connection result before any reporting
        // happens.
        if (what == 4) {
            this.connection.lastConnectionResult = new ConnectionStatus(message.arg2);
            boolean fallbackAvailable = false;
            if (!this.connection.fallbackDisabled && !TextUtils.isEmpty(this.connection.getServiceDescriptor()) && !TextUtils.isEmpty(null)) {
                try {
                    Class.forName(this.connection.getServiceDescriptor());
                    fallbackAvailable = true;
                } catch (ClassNotFoundException e) {
                }
            }
            if (fallbackAvailable && !this.connection.fallbackDisabled) {
                this.connection.setState(null, 3);
                return;
            }
            ConnectionStatus result = this.connection.lastConnectionResult;
            // If no result was stored, a ConnectionStatus with code 8 is reported instead.
            if (result == null) {
                result = new ConnectionStatus(8);
            }
            this.connection.progressCallbacks.onReportServiceBinding(result);
            this.connection.onConnectionFailed(result);
            return;
        }
        if (what == 5) {
            ConnectionStatus result = this.connection.lastConnectionResult;
            if (result == null) {
                result = new ConnectionStatus(8);
            }
            this.connection.progressCallbacks.onReportServiceBinding(result);
            this.connection.onConnectionFailed(result);
            return;
        }
        // obj is kept as the resolution PendingIntent only if it really is one; otherwise the
        // status has none.
        if (what == 3) {
            Object obj = message.obj;
            PendingIntent pendingIntent = obj instanceof PendingIntent ? (PendingIntent) obj : null;
            ConnectionStatus status = new ConnectionStatus(message.arg2, pendingIntent);
            this.connection.progressCallbacks.onReportServiceBinding(status);
            this.connection.onConnectionFailed(status);
            return;
        }
        if (what == 6) {
            // Suspension sets state 5, passes the cause from arg2 to the callbacks, records the
            // cause and time, and then calls replaceStateIfMatches with 5 and 1.
            this.connection.setState(null, 5);
            ConnectionCallback callbacks = this.connection.connectionCallbacks;
            if (callbacks != null) {
                callbacks.onConnectionSuspended(message.arg2);
            }
            this.connection.lastSuspendedCause = message.arg2;
            this.connection.lastSuspendedTime = System.currentTimeMillis();
            RemoteClient.replaceStateIfMatches(this.connection, 5, 1, null);
            return;
        }
        // Message 2 is dropped, and its proxy unregistered, when the client is not connected.
        if (what == 2 && !this.connection.isConnected()) {
            ((CallbackProxy) message.obj).unregister();
            return;
        }
        if (what == 2 || what == 1 || what == 7) {
            // The listener is read under the proxy lock but delivered outside it, so the callback
            // never runs while the lock is held. listenerUsed is set and the proxy unregistered
            // whether or not a listener was present.
            CallbackProxy proxy = (CallbackProxy) message.obj;
            Object listener;
            synchronized (proxy) {
                listener = proxy.listener;
                if (proxy.listenerUsed) {
                    proxy.toString();
                }
            }
            if (listener != null) {
                proxy.deliverCallback();
            }
            synchronized (proxy) {
                proxy.listenerUsed = true;
            }
            proxy.unregister();
            return;
        }
        Log.wtf("GmsClient", Strings.concat("Don't know how to handle message: ", what), new Exception());
    }
}

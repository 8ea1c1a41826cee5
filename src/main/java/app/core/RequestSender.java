/*
 * Sends a request and returns a pending result. Several checked failures can also be thrown
 * straight from the call.
 */
package app.core;

import android.os.RemoteException;

import java.io.IOException;

import org.json.JSONException;

public interface RequestSender {
    PendingResult send(Object request) throws RemoteException, IOException, RequestFailedException, ResponseParseException, AdapterException, JSONException;
}

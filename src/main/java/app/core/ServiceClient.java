/*
 * Contract for a client that obtains a remote service through a callback and can disconnect.
 */
package app.core;

import java.util.Set;

public interface ServiceClient {

    Set getScopes();

    void getRemoteService(RemoteServiceCallback callback, Set scopes);

    boolean requiresSignIn();

    int getMinApkVersion();

    void disconnect();

    void disconnect(String s);

}

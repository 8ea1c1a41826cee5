// Stand-in for a Google Mobile Ads internal: a connection state with its lock
package app.core;

public class ConnectionState {
    public final Object lock = new Object();
}

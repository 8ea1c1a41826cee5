// Stand-in for a Google Mobile Ads internal: the connection failure listener (OnConnectionFailedListener)
package app.core;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionStatus status);
}

package com.velvovik.internal.services;

import android.net.ConnectivityManager;

/** Network state monitor (NetworkHelper variant 2). */
public interface NetworkMonitor {

    /** Reads the current connection; false only when offline. */
    boolean checkConnection();

    ConnectivityManager getConnectivityManager();

    void runDelayed(Runnable action);

    /**
     * Just calls checkConnection, so it reflects the connection at call time.
     */
    default boolean isConnected() {
        return checkConnection();
    }
}

package com.velvovik.internal.services;

import android.net.ConnectivityManager;

/** Network state monitor (NetworkHelper variant 2). */
public interface NetworkMonitor {

    /** Reads the current connection; false only when offline. */
    boolean a();

    ConnectivityManager c();

    void f(Runnable action);

    default boolean isConnected() {
        return a();
    }
}

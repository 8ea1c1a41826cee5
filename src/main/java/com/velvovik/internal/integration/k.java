package com.velvovik.internal.integration;

/** Shows the SDK version check result (the integration page). */
public interface k {

    void a(j info, int kind);
}

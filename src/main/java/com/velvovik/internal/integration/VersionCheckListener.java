package com.velvovik.internal.integration;

/** Shows the SDK version check result (the integration page). */
public interface VersionCheckListener {

    /**
     * Called with the result and its kind; kind 1 marks a failed check.
     */
    void onVersionChecked(VersionCheckResult info, int kind);
}

package com.velvovik.internal.integration;

/** The SDK version check result: version text, message, and level (1 current, 7 outdated or failed). */
public final class VersionCheckResult {

    public String version;
    public String message;
    public int level;

    /**
     * The message starts null and the level 0 until the caller fills them in.
     */
    public VersionCheckResult(String version) {
        this.version = version;
    }
}

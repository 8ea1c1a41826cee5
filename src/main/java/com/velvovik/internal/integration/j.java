package com.velvovik.internal.integration;

/** The SDK version check result: version text, message, and level (1 current, 7 outdated or failed). */
public final class j {

    public String a;
    public String b;
    public int c;

    public j(String version) {
        this.a = version;
    }
}

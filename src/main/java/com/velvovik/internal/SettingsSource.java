package com.velvovik.internal;

/** Something that logs under a name of its own (each implementation names its method). */
public interface SettingsSource {
}

package core;

import com.velvovik.internal.impl.AdsSettings;

/** The SDK's ad settings, shared by all managers. */
public final class Sdk {

    /**
     * One instance for the process; changing a field affects every manager reading it.
     */
    public static final AdsSettings settings = new AdsSettings();
}

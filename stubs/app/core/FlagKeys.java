// Stand-in for a Google Mobile Ads internal: the flag keys (zzbcl) with their default values
package app.core;

public final class FlagKeys {
    public static final FlagKey RESPONSE_EXTRA = new FlagKey(false), OMID_ERROR_REPORTING = new FlagKey(false),
        SIGNAL_TIMEOUT = new FlagKey(1000L), SIGNAL_TIMEOUT_ENABLED = new FlagKey(false), SIGNAL_TIMEOUT_SECONDS = new FlagKey(60),
        allowedSignalTypes = new FlagKey(""), appOpenCallbacks = new FlagKey(true), bannerCallbacks = new FlagKey(true),
        interstitialCallbacks = new FlagKey(true), interscrollerEnabled = new FlagKey(false),
        minNativeOptionsVersion = new FlagKey(Integer.MAX_VALUE), timeoutDisabled = new FlagKey(false), timeoutMillis = new FlagKey(1000L);
}

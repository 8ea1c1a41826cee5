// Stand-in for a Google Mobile Ads internal: a signal source (zzfdi)
package app.core;

public interface SignalProvider {
    default SignalResult generateSignals() { return null; }
    default int getSignalType() { return 0; }
    default SignalResult load(SignalRequest request) { return null; }
}

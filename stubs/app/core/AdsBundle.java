// Stands in for UMP's bundle of the stored-values holder, the device signals and the extra data.
package app.core;

public final class AdsBundle {
    public final PrefsHolder prefs;
    public final SignalsData signals;
    public final ExtraData extra;

    public AdsBundle(PrefsHolder prefs, SignalsData signals, ExtraData extra) {
        this.prefs = prefs;
        this.signals = signals;
        this.extra = extra;
    }
}

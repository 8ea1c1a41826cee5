// Stands in for UMP's bundle of the stored-values holder, the device signals and the extra data.
package app.core;

public final class AdsBundle {

    public AdsBundle(PrefsHolder prefs, SignalsData signals, ExtraData extra) {
    }
}

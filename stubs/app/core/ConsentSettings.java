// Stands in for UMP's ConsentDebugSettings (test device and geography) and, in GMA's playback listener set, the
// boolean call kind 1 (mute) or 2 (visibility).
package app.core;

public final class ConsentSettings implements ListenerCall {
    public final boolean testDevice;
    public final int geography;

    public ConsentSettings(boolean testDevice, int geography) {
        this.testDevice = testDevice;
        this.geography = geography;
    }

    @Override
    public final void call(Object listener) {
        if (geography == 1) {
            ((PlaybackListener) listener).onMuteChanged(testDevice);
        } else {
            ((PlaybackListener) listener).onVisibilityChanged(testDevice);
        }
    }
}

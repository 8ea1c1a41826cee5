// Stand-in for a Google Mobile Ads internal: the system clock (DefaultClock)
package app.core;

import android.os.SystemClock;


public class SystemTimeSource implements TimeSource {
    public long now() { return SystemClock.elapsedRealtime(); }
}

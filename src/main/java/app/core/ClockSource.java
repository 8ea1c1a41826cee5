package app.core;

import android.os.SystemClock;

/**
 * Clock that reads elapsed realtime for type 0 and wall-clock time otherwise.
 */
public final class ClockSource implements TimeSource {
  public final int type;

  public final long now() {
    switch (type) {
      case 0:
        return SystemClock.elapsedRealtime();
      default:
        return System.currentTimeMillis();
    }
  }

  public ClockSource(int type) {
    this.type = type;
  }
}

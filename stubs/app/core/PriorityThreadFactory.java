// Stands in for Firebase's CustomThreadFactory (thread priority and strict-mode policy).
package app.core;

import android.os.StrictMode;

public final class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}

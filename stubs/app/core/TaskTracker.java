// Stands in for GMS's set of pending task sources guarded by a lock.
package app.core;

import java.util.HashSet;
import java.util.Set;

public class TaskTracker {
    public final Object lock = new Object();
    public final Set pendingSources = new HashSet();
}

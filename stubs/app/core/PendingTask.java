// Stands in for Firebase messaging's pending work item (released by completing its task source).
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingTask {
    public final TaskCompletionSource completionSource = new TaskCompletionSource();
}

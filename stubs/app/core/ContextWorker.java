// Stands in for a GMA worker bound to a context (merged, by type).
package app.core;

import android.content.Context;

public final class ContextWorker {
    public final Context context;

    public ContextWorker(Context context, int type) {
        this.context = context;
    }
}

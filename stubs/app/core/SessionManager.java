// Stand-in for a Google Mobile Ads internal: the ad session manager (zzdux)
package app.core;

import android.content.Context;


import java.util.ArrayDeque;

public class SessionManager {
    public SessionManager(Context context, BackgroundExecutor executor, IndexedCallback callback, ServiceHandle handle, ValueHolder info,
            ArrayDeque queue, TaskTracker tracker) {}
}

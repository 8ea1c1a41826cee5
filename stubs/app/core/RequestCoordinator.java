// Stand-in for a Google Mobile Ads internal: the request coordinator (zzeaz)
package app.core;

import android.content.Context;


public class RequestCoordinator {
    public RequestCoordinator(RequestSource source, RequestStore store, RequestQueue queue, Context context, RuntimeConfig config,
            RequestReporter reporter, RequestMonitor monitor, String name) {}
}

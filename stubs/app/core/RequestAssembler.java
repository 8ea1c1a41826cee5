// Stand-in for a Google Mobile Ads internal: the request assembler (zzebc)
package app.core;

import android.content.Context;


public class RequestAssembler {
    public RequestAssembler(Context context, String slot, String name, RequestParams params, PayloadBuilder payload, WorkerPool pool,
            MetricsTracker metrics, SessionState session) {}
}

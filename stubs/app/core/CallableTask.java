// Stand-in for a Google Mobile Ads internal: a callable of a request context (zzcaw)
package app.core;

import java.util.concurrent.Callable;


public class CallableTask implements Callable {
    public final RequestContext context;
    public CallableTask(RequestContext context, int kind) { this.context = context; }
    public Object call() { return context; }
}

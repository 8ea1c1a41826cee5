// Stand-in for a Google Mobile Ads internal: a signal task (zzfcz)
package app.core;

import java.util.concurrent.Callable;


public class SignalCallable implements Callable {
    public final Object owner, request;
    public final int kind;
    public SignalCallable(Object owner, int kind) { this(kind, owner, null); }
    public SignalCallable(int kind, Object owner, Object request) { this.kind = kind; this.owner = owner; this.request = request; }
    public Object call() { return null; }
}

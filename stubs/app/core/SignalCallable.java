// Stand-in for a Google Mobile Ads internal: a signal task (zzfcz)
package app.core;

import java.util.concurrent.Callable;


public class SignalCallable implements Callable {
    public SignalCallable(Object owner, int kind) { this(kind, owner, null); }
    public SignalCallable(int kind, Object owner, Object request) { }
    public Object call() { return null; }
}

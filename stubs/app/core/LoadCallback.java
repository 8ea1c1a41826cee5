// Stand-in for a Google Mobile Ads internal: the adapter load callback (zzeli), a future callback; nothing reads its event source
package app.core;

public class LoadCallback implements FutureCallback {
    public LoadCallback(Object owner, int kind) { }
    public void setEventSource(Object source) { }
}

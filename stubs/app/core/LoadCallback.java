// Stand-in for a Google Mobile Ads internal: the adapter load callback (zzeli): keeps the event source, and a future callback
package app.core;

public class LoadCallback implements Continuation2 {
    public final Object owner;
    public final int kind;
    public Object eventSource;
    public LoadCallback(Object owner, int kind) { this.owner = owner; this.kind = kind; }
    public void setEventSource(Object source) { this.eventSource = source; }
}

// Stand-in for a Google Mobile Ads internal: a listener of a loaded ad (zzdfb)
package app.core;

public class ListenerAdapter {
    public final Object target;
    public final int kind;
    public ListenerAdapter(Object target, int kind) { this.target = target; this.kind = kind; }
    public ListenerAdapter(int kind, Object target) { this(target, kind); }
}

// Stand-in for a Google Mobile Ads internal: a listener of a loaded ad (zzdfb)
package app.core;

public class ListenerAdapter {
    public ListenerAdapter(Object target, int kind) { }
    public ListenerAdapter(int kind, Object target) { this(target, kind); }
}

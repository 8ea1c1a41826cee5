// Stand-in for a Google Mobile Ads internal: a listener callback task (zzdfl)
package app.core;

public class ListenerTask implements Runnable {
    public final Object listener;
    public final int kind;
    public ListenerTask(Object listener, int kind) { this.listener = listener; this.kind = kind; }
    public void run() {}
}

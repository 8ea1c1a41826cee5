// Stand-in for a Google Mobile Ads internal: a listener callback task (zzdfl)
package app.core;

public class ListenerTask implements Runnable {
    public ListenerTask(Object listener, int kind) { }
    public void run() {}
}

// Stands in for Play services' BaseGmsClient callback proxy: holds a listener until delivered or unregistered.
package app.core;

public abstract class CallbackProxy {
    public Object listener;
    public boolean listenerUsed;

    public abstract void deliverCallback();

    public final void unregister() {
        synchronized (this) {
            this.listener = null;
        }
    }
}

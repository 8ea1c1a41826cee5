// Stands in for a measurement SDK delayed runnable owned by a session component.
package app.core;

public final class DeferredTask implements Runnable {

    public DeferredTask(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}

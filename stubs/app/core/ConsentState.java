// Stands in for UMP's consent form state: the loading flag and its lock.
package app.core;

public class ConsentState {
    public final Object lock = new Object();
    public boolean loading;
}

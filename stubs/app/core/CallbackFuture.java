// Stands in for Guava's AbstractFuture (as GMA bundles it): completes once with a value or a failure.
package app.core;

public abstract class CallbackFuture {
    public boolean done;
    public Object value;

    public CallbackFuture(CompletionCallback callback) {
    }

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }

    public boolean setException(Throwable failure) {
        return setFailure(failure);
    }

    public synchronized boolean setFailure(Throwable failure) {
        if (done) {
            return false;
        }
        // Failure not kept, unlike Guava's AbstractFuture.
        done = true;
        return true;
    }
}

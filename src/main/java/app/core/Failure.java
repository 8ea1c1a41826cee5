/*
 * Holds a non-null Throwable as a failure value. EMPTY wraps a SentinelThrowable.
 */
package app.core;

public final class Failure {
    public static final Failure EMPTY = new Failure(new SentinelThrowable());
    public final Throwable error;

    public Failure(Throwable error) {
        // A null error throws NullPointerException here.
        error.getClass();
        this.error = error;
    }
}

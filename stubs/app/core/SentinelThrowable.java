// Stands in for the stackless Throwable of Guava's AbstractFuture.Failure.FALLBACK_INSTANCE.
package app.core;

public final class SentinelThrowable extends Throwable {
    public SentinelThrowable() {
        super("Failure occurred while trying to finish a future.");
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}

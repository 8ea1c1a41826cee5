/*
 * CallbackFuture whose setFailure ignores the error and always returns false.
 */
package app.core;

public final class SilentFailureFuture extends CallbackFuture {

    public SilentFailureFuture(CompletionCallback callback) {
        super(callback);
    }

    @Override public final boolean setFailure(Throwable error) {
        return false;
    }
}

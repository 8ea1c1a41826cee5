// Stands in for Lottie's LottieResult (a value or an exception).
package app.core;

public final class FetchResult {
    public final Object value;
    public final Throwable exception;

    public FetchResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public FetchResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}

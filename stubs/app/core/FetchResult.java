// Stands in for Lottie's LottieResult (a value or an exception).
package app.core;

public final class FetchResult {
    public final Object value;

    public FetchResult(Object value) {
        this.value = value;
    }

    /**
     * The exception is dropped here; Lottie's result keeps it for getException.
     */
    public FetchResult(Throwable exception) {
        this.value = null;
    }
}

// Stands in for Volley's NetworkUtility.RetryInfo (log reason and the error to throw on give-up).
package app.core;

public final class RetryInfo {
    public final String reason;
    public final Object error;

    public RetryInfo(String reason, Object error) {
        this.reason = reason;
        this.error = error;
    }
}

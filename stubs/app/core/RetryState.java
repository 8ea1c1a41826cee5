// Stands in for Volley's DefaultRetryPolicy.
package app.core;

public class RetryState {
    public int timeoutMs = 2500;
    public int retryCount;
    public int maxRetries = 1;
}

// Stands in for a library's parameter error (message, cause, retryable flag, code).
package app.core;

public class ParameterException extends Exception {
    public final boolean retryable;
    public final int code;

    public ParameterException(String message, Throwable cause, boolean retryable, int code) {
        super(message, cause);
        this.retryable = retryable;
        this.code = code;
    }
}

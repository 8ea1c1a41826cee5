// Stands in for a library's parameter error (message, cause, retryable flag, code).
package app.core;

public class ParameterException extends Exception {

    public ParameterException(String message, Throwable cause, boolean retryable, int code) {
        super(message, cause);
    }
}

/*
 * TimeoutException whose fillInStackTrace stores an empty stack, so creating one skips capturing
 * the call stack.
 */
package app.core;

import java.util.concurrent.TimeoutException;

public final class StacklessTimeoutException extends TimeoutException {
    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public StacklessTimeoutException(String str) {
        super(str);
    }
}

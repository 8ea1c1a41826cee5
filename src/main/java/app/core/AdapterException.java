package app.core;

/** A network adapter failed to initialize. */
public final class AdapterException extends RuntimeException {

    /**
     * Unchecked, so it needs no throws clause on the way up.
     */
    public AdapterException(String message) {
        super(message);
    }

    public AdapterException(Throwable cause) {
        super(cause);
    }
}

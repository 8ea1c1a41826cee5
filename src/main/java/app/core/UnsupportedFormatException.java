package app.core;

/** An adapter cannot create an agent of the requested format. */
public final class UnsupportedFormatException extends RuntimeException {
}

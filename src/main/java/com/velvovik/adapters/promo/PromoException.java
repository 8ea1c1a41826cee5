/*
 * Checked exception whose constructors build the message in several ways: a timestamp mismatch
 * text from two longs, a fixed text for the int form, a text chosen by a type code, or a plain
 * message with an optional SecurityException cause.
 */
package com.velvovik.adapters.promo;

import java.util.Locale;

public final class PromoException extends Exception {

    public PromoException() {
    }

    public PromoException(long actual, long expected) {
        super("Unexpected audio track timestamp discontinuity: expected " + expected + ", got " + actual);
    }

    public PromoException(String message, SecurityException e) {
        super(message, e);
    }

    public PromoException(int i) {
        super("Flags were accessed before initialized.");
    }

    /**
     * Type 1 gives "ID not found with key " plus the message, type 3 the message alone, and any
     * other type a fixed prefix plus the message.
     */
    public PromoException(String message, int type) {
        super((type != 1)
                ? ((type != 3) ? "CASTargetAds".concat(message) : message)
                : "ID not found with key ".concat(message));
    }

    public PromoException(String message) {
        super(message);
        if (message != null) {
            String lower = message.toLowerCase(Locale.US);
            lower.getClass();
        }
    }


}

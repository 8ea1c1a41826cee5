package core;

import java.util.Locale;

/**
 * Turns a Mintegral error text into a load failure (reason code, message): an empty return or no
 * fill is 3, a timeout or network error 2, anything else 0 with the text kept.
 */
public final class BidErrorParser {
    public static Pair parse(String error) {
        // Locale.ENGLISH keeps lowercasing independent of the device language; null counts as
        // empty text and gives code 0.
        String text = error == null ? "" : error.toLowerCase(Locale.ENGLISH);
        // The no-fill words are checked first, so "network: no fill" gives 3 rather than 2.
        int code = text.contains("empty") || text.contains("no fill") || text.contains("no ads") ? 3
                : text.contains("timeout") || text.contains("network") ? 2 : 0;
        return new Pair(code, error);
    }
}

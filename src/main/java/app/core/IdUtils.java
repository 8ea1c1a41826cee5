package app.core;

/** Ad unit id checks. */
public final class IdUtils {
    /** A Google ad unit id starts with "ca-app-pub-" (AdMob) or "/" (Ad Manager). */
    public static boolean isValidId(String id) {
        // Null is invalid; only the prefix is checked, not the rest of the id.
        return id != null && (id.startsWith("ca-app-pub-") || id.startsWith("/"));
    }
}

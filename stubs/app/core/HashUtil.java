// Stands in for the inlined hash step of ExoPlayer's SchemeData.hashCode: (hash + hash of s) * multiplier.
package app.core;

public final class HashUtil {
    public static int combine(String s, int hash, int multiplier) {
        return (hash + (s == null ? 0 : s.hashCode())) * multiplier;
    }
}

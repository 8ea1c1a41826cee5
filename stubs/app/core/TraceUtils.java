// Stand-in for a Google Mobile Ads internal: the request trace helpers (zzfkk)
package app.core;

public final class TraceUtils {
    public static void attach(PendingResult future, RequestTrace trace) {}
    public static void report(PendingResult future, EventLogger logger, RequestTrace trace, boolean flag) {}
}

// Stand-in for a Google Mobile Ads internal: reporting flags
package app.core;

public final class ReportingFlags {
    public static final FlagKey useLoadReporter = new FlagKey(false);
}

// Stands in for Play services' DynamiteModule.VersionPolicy.SelectionResult as ModeProvider names it.
package app.core;

public final class VersionResult {
    /** Local version. */
    public int result;
    /** Remote (dex) version. */
    public int dexVersion;
    /** -1 local, 0 none, 1 remote. */
    public int source;
}

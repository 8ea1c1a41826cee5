// Stands in for Play services' DynamiteModule.VersionPolicy.SelectionResult (local / remote version and the choice).
package app.core;

public final class ModuleSelection {
    public int localVersion;
    public int remoteVersion;
    /** -1 local, 0 none, 1 remote. */
    public int selection;
}

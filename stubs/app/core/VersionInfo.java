// Stand-in for a Google Mobile Ads internal: the SDK version info (VersionInfoParcel)
package app.core;

public class VersionInfo {
    public int version;
}

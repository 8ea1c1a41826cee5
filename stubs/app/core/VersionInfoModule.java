// Stand-in for a Google Mobile Ads internal: the module giving the version info
package app.core;

public interface VersionInfoModule extends ValueProvider {
    VersionInfo provide();
}

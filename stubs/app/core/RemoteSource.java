// Stand-in for a Google Mobile Ads internal: a remote source
package app.core;

public interface RemoteSource {}

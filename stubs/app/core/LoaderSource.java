// Stand-in for a Google Mobile Ads internal: a loader source
package app.core;

public interface LoaderSource {}

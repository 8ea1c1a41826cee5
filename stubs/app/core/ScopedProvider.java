// Stand-in for a Google Mobile Ads internal: a scoped provider
package app.core;

public interface ScopedProvider extends ValueProvider {}

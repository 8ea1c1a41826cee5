// Stand-in for a Google Mobile Ads internal: a local source
package app.core;

public interface LocalSource {}

// Stand-in for a Google Mobile Ads internal: a request source
package app.core;

public interface RequestSource {}

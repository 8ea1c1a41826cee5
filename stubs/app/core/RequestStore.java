// Stand-in for a Google Mobile Ads internal: a request store
package app.core;

public interface RequestStore {}

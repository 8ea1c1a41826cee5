// Stand-in for a Google Mobile Ads internal: a connection result
package app.core;

public interface ServiceConnectionResult {}

// Stand-in for a Google Mobile Ads internal: the client info
package app.core;

public interface ClientInfo {}

// Stand-in for a Google Mobile Ads internal: a service handle
package app.core;

public interface ServiceHandle {}

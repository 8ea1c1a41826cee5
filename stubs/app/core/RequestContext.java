// Stand-in for a Google Mobile Ads internal: a request context
package app.core;

public interface RequestContext {}

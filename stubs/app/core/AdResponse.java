// Stand-in for a Google Mobile Ads internal: an ad response
package app.core;

public interface AdResponse {}

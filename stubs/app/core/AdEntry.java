// Stand-in for a Google Mobile Ads internal: an ad response entry
package app.core;

public interface AdEntry {}

// Stand-in for a Google Mobile Ads internal: an OMID session
package app.core;

public interface OmidSession {}

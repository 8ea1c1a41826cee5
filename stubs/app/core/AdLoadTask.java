// Stand-in for a Google Mobile Ads internal: an ad load task
package app.core;

public interface AdLoadTask {}

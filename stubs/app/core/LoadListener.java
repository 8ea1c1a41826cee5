// Stand-in for a Google Mobile Ads internal: the load listener
package app.core;

public interface LoadListener {}

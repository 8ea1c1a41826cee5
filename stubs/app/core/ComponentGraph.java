// Stand-in for a Google Mobile Ads internal: a component graph
package app.core;

public interface ComponentGraph {}

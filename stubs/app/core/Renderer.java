// Stand-in for a Google Mobile Ads internal: the ad renderer
package app.core;

public interface Renderer {}

// Stand-in for a Google Mobile Ads internal: an ad event listener (AdListener)
package app.core;

public interface AdEventListener {}

// Stand-in for a Google Mobile Ads internal: an ad video session
package app.core;

public interface AdSession {}

// Stand-in for a Google Mobile Ads internal: a JavaScript listener (zzbng)
package app.core;

public interface JsListener {}

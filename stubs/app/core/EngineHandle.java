// Stand-in for a Google Mobile Ads internal: a JavaScript engine
package app.core;

public interface EngineHandle {}

// Stand-in for a Google Mobile Ads internal: the JavaScript engine factory (zzbmr)
package app.core;

public interface EngineFactory {
    EngineHandle createEngine();
}

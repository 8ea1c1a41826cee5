// Stand-in for a Google Mobile Ads internal: the JavaScript engine (zzbmu)
package app.core;

import android.content.Context;


public class JsEngine implements EngineHandle {
    public JsEngine(Context context, EngineHandle engine, String name, String version, JsEngineConfig config, CallbackAdapter callback) {}
}

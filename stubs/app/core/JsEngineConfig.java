// Stand-in for a Google Mobile Ads internal: the JavaScript engine config (zzbmx)
package app.core;

import android.content.Context;


public class JsEngineConfig {
    public Context context;
    public String engineName, engineVersion;
}

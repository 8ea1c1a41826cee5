// Stand-in for a Google Mobile Ads internal: a JSON signal (zzfdk)
package app.core;

import android.os.Bundle;


public class JsonSignal {
    public final int type;
    public final String json;
    public final Bundle extras;
    public JsonSignal(int type, String json, Bundle extras) { this.type = type; this.json = json; this.extras = extras; }
}

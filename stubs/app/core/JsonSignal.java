// Stand-in for a Google Mobile Ads internal: a JSON signal (zzfdk)
package app.core;

import android.os.Bundle;


public class JsonSignal {
    public JsonSignal(int type, String json, Bundle extras) { }
}

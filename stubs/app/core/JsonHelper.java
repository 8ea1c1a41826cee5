// Stand-in for a Google Mobile Ads internal: the JSON writer helpers (zzbzr)
package app.core;

import android.util.JsonWriter;


import java.io.IOException;
import java.util.Map;

public final class JsonHelper {
    public static void writeMap(JsonWriter writer, Map map) throws IOException {
        if (map == null) return;
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            writer.name(String.valueOf(e.getKey())).value(String.valueOf(e.getValue()));
        }
    }
}

// Stand-in for a Google Mobile Ads internal: a JSON writer callback (zzbzq)
package app.core;

import android.util.JsonWriter;


import java.io.IOException;

public interface CommandCallback {
    void writeJson(JsonWriter writer) throws IOException;
}

// Stand-in for a Google Mobile Ads internal: a base64 output buffer (zzaxs)
package app.core;

import android.util.Base64OutputStream;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Buffer {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream(4096);
    public final OutputStream stream;
    public Base64Buffer(int flags) { stream = new Base64OutputStream(bytes, flags); }
    @Override
    public String toString() {
        try { stream.close(); } catch (IOException ignored) {}
        return new String(bytes.toByteArray());
    }
}

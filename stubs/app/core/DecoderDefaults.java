// Stand-in for firebase-encoders' default value encoders (an empty registry)
package app.core;

import java.util.HashMap;


public final class DecoderDefaults {
    public static final Object DEFAULT = new HashMap();
}

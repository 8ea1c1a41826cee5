// Stand-in for firebase-encoders' default object encoders (an empty registry)
package app.core;

import java.util.HashMap;


public final class EncoderDefaults {
    public static final Object DEFAULT = new HashMap();
}

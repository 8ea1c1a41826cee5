// Stands in for a GMA signal collection state (collected params and the reference value).
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class CallbackState {
    public final Map params = new HashMap();
    public String value;
}

// Stands in for a request whose URL is built from parameters.
package app.core;

import java.util.HashMap;

public class RequestTemplate {
    public final HashMap params = new HashMap();

    public HashMap getParams() {
        return params;
    }
}

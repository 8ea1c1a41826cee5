// Stands in for IronSource's obfuscated com.ironsource.n8 (builds a map from key/value pairs).
package com.ironsource;

import java.util.HashMap;
import java.util.Map;

public final class n8 {
    public static Map a(Object[][] pairs) {
        Map map = new HashMap();
        for (Object[] pair : pairs) {
            map.put(pair[0], pair[1]);
        }
        return map;
    }
}

// Stands in for two bundled-library classes renamed into this SDK package: Google Mobile Ads' native
// ad listener set (its listener fields; kind 4 keeps the custom template maps) and Firebase's
// component container (lookups by class or qualified key of the registered components).
package com.velvovik.internal.integration;

import androidx.collection.SimpleArrayMap;

import java.util.HashMap;

public final class i {
    public Object a, b, c, d, e, f, g;
    public final HashMap<Object, Object> components = new HashMap<>();

    public i(int kind) {
        if (kind == 4) {
            f = new SimpleArrayMap();
            g = new SimpleArrayMap();
        }
    }

    public Object a(Class<?> type) {
        return components.get(type);
    }

    public Object b(Object key) {
        return components.get(key);
    }

    public Object c(Class<?> type) {
        return components.get(type);
    }

    public Object g(Class<?> type) {
        return components.get(type);
    }
}

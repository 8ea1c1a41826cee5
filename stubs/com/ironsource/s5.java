// Stands in for IronSource's obfuscated com.ironsource.s5 (its session logger type a).
package com.ironsource;

public interface s5 {
    interface a {
        void a(String instanceId, String message);
    }
}

// Stands in for IronSource's obfuscated com.ironsource.a2 (its placement-report callback b).
package com.ironsource;

import java.util.List;

public class a2 {
    public interface b {
        void a(List<b2> results, long duration, List<String> skippedInstances);

        void onFailure(String reason);
    }
}

// Stands in for IronSource's obfuscated com.ironsource.x6 (a native ad view: its click callback i and view names b).
package com.ironsource;

public class x6 {
    public a i;

    public interface a {
        void a(b viewName);
    }

    public static final class b {
    }
}

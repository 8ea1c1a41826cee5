// Stands in for Mintegral's renamed report event and its builder.
package com.mbridge.msdk.foundation.same.report;

public class s {
    public final String key;

    public s(String key) {
        this.key = key;
    }

    public static class a {
        private final String key;

        public a(String key) {
            this.key = key;
        }

        public s a() {
            return new s(key);
        }
    }
}

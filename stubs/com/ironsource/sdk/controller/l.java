// Stands in for IronSource's obfuscated com.ironsource.sdk.controller.l (its message builder b).
package com.ironsource.sdk.controller;

public class l {
    public static class b {
        public final String message;
        public final String id;

        public b(String message, String id) {
            this.message = message;
            this.id = id;
        }

        /** The message to post to the web view. */
        public String a() {
            return message;
        }
    }
}

// Stands in for IronSource's obfuscated com.ironsource.w8 (a timed task: its hooks a and c, runnable b, state f).
package com.ironsource;

public class w8 {
    public a a;
    public Runnable b;
    public c c;
    public Object f;

    public interface a {
        void b(Object state);
    }

    public interface c {
        void b();
    }
}

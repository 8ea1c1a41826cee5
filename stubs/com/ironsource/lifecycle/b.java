// Stands in for IronSource's obfuscated com.ironsource.lifecycle.b (app lifecycle tracker: resumed count, paused flag, state).
package com.ironsource.lifecycle;

import com.ironsource.m8;

public class b {
    public int b;
    public boolean c;
    public m8 e;

    /** Would tell the lifecycle listeners; there are none here. */
    public void f() {
    }
}

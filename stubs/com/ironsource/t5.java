// Stands in for IronSource's obfuscated com.ironsource.t5 (a session logger; logs nothing here).
package com.ironsource;

public class t5 implements s5.a {
    @Override
    public void a(String instanceId, String message) {
    }
}

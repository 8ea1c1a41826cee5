// Stands in for IronSource's obfuscated com.ironsource.b2 (one instance's result in a placement report).
package com.ironsource;

public interface b2 {
    Object a();

    Object b();

    String c();

    String d();

    Object e();
}

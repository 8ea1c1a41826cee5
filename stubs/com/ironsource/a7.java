// Stands in for IronSource's obfuscated com.ironsource.a7 (a web view UI-ready callback).
package com.ironsource;

public interface a7 {
    void onUIReady();
}

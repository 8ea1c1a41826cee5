// Stands in for IronSource's obfuscated com.ironsource.x2 (a demand source callback).
package com.ironsource;

import com.ironsource.sdk.controller.m;

public interface x2 {
    void a(String demandSourceName, m.b error);
}

// Stands in for IronSource's obfuscated com.ironsource.mediationsdk.r (a smash that logs events).
package com.ironsource.mediationsdk;

public interface r {
    void a(int eventId, Object[][] extras);
}

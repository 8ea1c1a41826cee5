// Stands in for IronSource's obfuscated com.ironsource.da (offerwall failure callbacks).
package com.ironsource;

import com.ironsource.sdk.controller.m;

public interface da {
    void onOWShowFail(m.b error);

    void onOfferwallInitFail(m.b error);
}

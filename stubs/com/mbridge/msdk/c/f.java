// Stands in for Mintegral's renamed app setting: unit settings by app id.
package com.mbridge.msdk.c;

public class f {
    public e b(String appId) {
        return new e();
    }
}

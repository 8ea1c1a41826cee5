// Stands in for Mintegral's com.mbridge.msdk.out.BaseExtraInterfaceForHandler (common type of the full-screen handlers).
package com.mbridge.msdk.out;

public interface BaseExtraInterfaceForHandler {
}

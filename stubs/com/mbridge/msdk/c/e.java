// Stands in for Mintegral's renamed per-unit setting.
package com.mbridge.msdk.c;

public class e {
}

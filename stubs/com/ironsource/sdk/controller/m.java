// Stands in for IronSource's obfuscated com.ironsource.sdk.controller.m (a controller message and its error b).
package com.ironsource.sdk.controller;

public class m {
    public b b;

    public static class b {
    }
}

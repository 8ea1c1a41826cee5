// Stands in for IronSource's obfuscated com.ironsource.m8 (app lifecycle states).
package com.ironsource;

public enum m8 {
    RESUMED,
    PAUSED
}

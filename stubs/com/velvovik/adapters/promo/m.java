// Stands in for UMP's device description in the consent request (a: platform, b: API level, c: model).
package com.velvovik.adapters.promo;

public final class m {
    public int a;
    public int b;
    public String c;
}

/*
 * Holds a static table from AdType ordinal to a case number: ordinals 1, 2, 0 and 3 map to 1
 * through 4, and any further ordinals stay 0.
 */
package com.velvovik.adapters.promo;

import app.core.AdType;

public abstract class PromoAdTypeMap {
    public static final int[] $SwitchMap$app$core$AdType;

    static {
        int[] mapping = new int[AdType.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$AdType = mapping;
    }
}

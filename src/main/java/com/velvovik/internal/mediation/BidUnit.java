/*
 * Wraps adapter info and a fixed price as an ad unit whose getPrice returns that price, starting
 * in state 1 with an empty first base argument.
 */
package com.velvovik.internal.mediation;

import app.core.Preconditions;

import com.velvovik.mediation.AdUnit;
import com.velvovik.mediation.AdapterInfo;

public final class BidUnit extends AdUnit {

    public final double price;
    
    public BidUnit(AdapterInfo info, double price) {
        super("", info);
        Preconditions.checkParameterNotNull(info, "info");
        this.price = price;
        state = 1;
    }

    @Override
    public final double getPrice() {
        return price;
    }
}

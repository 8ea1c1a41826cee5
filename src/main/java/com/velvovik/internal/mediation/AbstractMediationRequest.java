/*
 * Lets mediation requests be created without constructor arguments by passing nulls to the parent,
 * and leaves starting and configuring with network sizes to subclasses.
 */
package com.velvovik.internal.mediation;

import com.velvovik.internal.MediationConfig;

public abstract class AbstractMediationRequest extends MediationRequest {

    protected AbstractMediationRequest() {
        super(null, null, null, null);
    }

    @Override
    public abstract void startRequest();

    public abstract AbstractMediationRequest configure(MediationConfig config, float[] networkSizes);

}

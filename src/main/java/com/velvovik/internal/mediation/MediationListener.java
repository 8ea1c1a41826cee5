/*
 * Callback that receives a MediationCache when mediation either succeeds or fails.
 */
package com.velvovik.internal.mediation;

import com.velvovik.mediation.MediationCache;

public interface MediationListener {

    void onMediationReady(MediationCache result);

    void onMediationFailed(MediationCache result);

}

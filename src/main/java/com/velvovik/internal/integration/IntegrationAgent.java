/*
 * A last-page agent whose dialog shows the integration note built from IntegrationContent, tied to
 * the given waterfall and network.
 */
package com.velvovik.internal.integration;

import com.velvovik.internal.lastpagead.LastPageAgent;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.mediation.Waterfall;

/** The integration placeholder of a disabled SDK. */
public final class IntegrationAgent extends LastPageAgent {

    public IntegrationAgent(IntegrationContent content, Waterfall waterfall, NetworkInfo info) {
        super(content.toPage(), waterfall, info);
    }
}

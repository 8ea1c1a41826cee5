// Stand-in for a Google Mobile Ads internal: the identity service (zzfhz)
package app.core;

import android.content.Context;


public class IdentityService {
    public IdentityService(String name, GatewayClient client, Context context, DataCache cache, TaskAgent agent, RuntimeConfig config,
            IdentityProvider identity, OutputTracker output) {}
}

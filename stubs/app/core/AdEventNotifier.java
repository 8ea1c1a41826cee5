// Stand-in for a Google Mobile Ads internal: the ad event notifier (zzdfn)
package app.core;

import java.util.concurrent.Executor;


public class AdEventNotifier {
    public Executor executor;
}

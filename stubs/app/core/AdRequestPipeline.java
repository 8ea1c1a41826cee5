// Stand-in for a Google Mobile Ads internal: the ad request pipeline (zzdnh)
package app.core;

import android.content.Context;


public class AdRequestPipeline {
    public AdRequestPipeline(AdConfig config, AdRequestInfo info, AdTargeting targeting, AdLoaderFactory loaders, AdEventDispatcher events,
            AdSignalCollector signals, Context context, AdTaskScheduler scheduler, VersionInfo version, AdResponseParser parser) {}
}

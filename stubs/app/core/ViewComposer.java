// Stand-in for a Google Mobile Ads internal: the view composer (zzdpz)
package app.core;

import android.content.Context;


import com.google.android.gms.ads.internal.client.zzq;

import java.util.concurrent.Executor;

public class ViewComposer {
    public ViewComposer(Context context, Executor executor, zzq size, ServiceHandle handle, LayoutSource layouts, LayoutConfig config,
            ViewTracker tracker, UsageLogger logger) {}
}

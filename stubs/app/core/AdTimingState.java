// Stand-in for a Google Mobile Ads internal: the ad timing state (zzcui): timestamps, clicks and the tracker, under a lock
package app.core;

import java.util.LinkedList;


import com.google.android.gms.ads.internal.client.zzl;

public class AdTimingState {
    public final Object lock = new Object();
    public Object clock = new SystemTimeSource();
    public long requestedAt = -1, impressionAt = -1, loadStartedAt = -1, metadataLoadedAt = -1;
    public final LinkedList clicks = new LinkedList();
    public int clickCount;
    public Tracker tracker;
    public interface Tracker {
        void update(AdTimingState state);
        void onClick();
        void onMetadataLoaded();
        void onPaused();
        void onResumed();
        void onLoadStarted(zzl request, long at);
    }
}

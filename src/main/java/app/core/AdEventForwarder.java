/*
 * Records ad timing into a shared AdTimingState, reading each time from
 * SystemClock.elapsedRealtime and writing it while holding the state's lock, then telling the
 * tracker. Click, metadata and impression times are recorded only after onAdRequested has set
 * requestedAt, since those handlers first check requestedAt != -1; -1 marks an unset time. Pause,
 * resume and metadata callbacks also notify the tracker directly, and the remaining listener
 * callbacks do nothing.
 */
package app.core;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzl;

public final class AdEventForwarder implements AdRequestListener, zza, AdMetadataListener, AdLifecycleListener, AdRewardListener, PlaybackListener {
    /**
     * Clock used by onAdRequested; it must be a SystemTimeSource, or the cast there throws
     * ClassCastException before any time is stored.
     */
    public final TimeSource adapter;
    public final AdTimingState state;

    public AdEventForwarder(TimeSource adapter, AdTimingState state) {
        this.adapter = adapter;
        this.state = state;
    }

    @Override
    public final void onClickCompleted() {
        AdTimingState timing = this.state;
        synchronized (timing.lock) {
            // Only the most recent click can be completed, and only once: a click that already has
            // a completedAt keeps it.
            if (timing.requestedAt != -1 && !timing.clicks.isEmpty()) {
                ClickRecord click = (ClickRecord) timing.clicks.getLast();
                if (click.completedAt == -1) {
                    ((SystemTimeSource) click.owner.clock).getClass();
                    click.completedAt = SystemClock.elapsedRealtime();
                    timing.tracker.update(timing);
                }
            }
        }
    }

    @Override
    public final void onAdClicked() {
        AdTimingState timing = this.state;
        synchronized (timing.lock) {
            if (timing.requestedAt != -1) {
                // Every click after a request adds a new record, and clickCount and the tracker's
                // onClick change together under the same lock.
                ClickRecord click = new ClickRecord(timing);
                ((SystemTimeSource) timing.clock).getClass();
                click.clickedAt = SystemClock.elapsedRealtime();
                timing.clicks.add(click);
                timing.clickCount++;
                timing.tracker.onClick();
                timing.tracker.update(timing);
            }
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onVideoStarted() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onVideoCompleted() {
    }

    @Override
    public final void onAdMetadataLoaded() {
        AdTimingState timing = this.state;
        synchronized (timing.lock) {
            // Only the first metadata load after a request is timed, but the tracker's
            // onMetadataLoaded runs on every call, even before any request.
            if (timing.requestedAt != -1 && timing.metadataLoadedAt == -1) {
                ((SystemTimeSource) timing.clock).getClass();
                timing.metadataLoadedAt = SystemClock.elapsedRealtime();
                timing.tracker.update(timing);
            }
            timing.tracker.onMetadataLoaded();
        }
    }

    @Override
    public final void onAdStarted(AdSession session) {
    }

    @Override
    public final void onAdPaused(AdSession session) {
        AdTimingState timing = this.state;
        synchronized (timing.lock) {
            timing.tracker.onPaused();
        }
    }

    @Override
    public final void onAdImpressionRecorded() {
        AdTimingState timing = this.state;
        synchronized (timing.lock) {
            // Unlike metadata, each impression overwrites impressionAt, and the tracker is not
            // updated here.
            if (timing.requestedAt != -1) {
                ((SystemTimeSource) timing.clock).getClass();
                timing.impressionAt = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public final void onAdRequested(AdRequestInfo request) {
        TimeSource clock = this.adapter;
        AdTimingState timing = this.state;
        ((SystemTimeSource) clock).getClass();
        // The time is read before taking the lock, so the stored value can be slightly earlier
        // than the moment the lock is acquired.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (timing.lock) {
            timing.requestedAt = elapsedRealtime;
            // elapsedRealtime counts up from boot and is not -1, so in practice the tracker is
            // updated on each request.
            if (elapsedRealtime != -1) {
                timing.tracker.update(timing);
            }
        }
    }

    @Override
    public final void onAdResumed(AdSession session) {
        AdTimingState timing = this.state;
        synchronized (timing.lock) {
            timing.tracker.onResumed();
        }
    }

    @Override
    public final void onMuteChanged(boolean z) {
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
    }

    @Override
    public final void onAdFailedToLoad(AdErrorInfo error) {
    }

    @Override
    public final void onRewarded(RewardInfo reward, String label, String value) {
    }

    /**
     * Stores the load start time and passes it with the request to the tracker; unlike the other
     * timers this runs even when no request has been recorded.
     */
    public final void recordAdLoad(zzl adRequest) {
        AdTimingState timing = this.state;
        synchronized (timing.lock) {
            ((SystemTimeSource) timing.clock).getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            timing.loadStartedAt = elapsedRealtime;
            timing.tracker.onLoadStarted(adRequest, elapsedRealtime);
        }
    }
}

package app.core;

import com.jalnevo.vpn.MainApplication;
import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.velvovik.internal.content.ContentActionTask;

/**
 * The app's ad callback (ContentActionTask delivers the show events). Kind 0 is the internet
 * check: it shows the interstitial once loaded and goes on when the ad closes or fails.
 */
public final class AdCallback implements core.AdLoadListener {

    public final Object target;
    public final int kind;

    public AdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded(AdType type) {
        // Only the internet check's interstitial is handled. Other kinds and formats are ignored.
        if (kind != 0 || type != AdType.Interstitial) return;
        AdManager manager = MainApplication.adManager;
        // Unregistered before showing, so a later load can't show a second ad for this callback.
        manager.callbacks().remove(this);
        CheckInternetActivity activity = (CheckInternetActivity) target;
        // Nothing is shown once the activity is finishing or already connected.
        if (!activity.isFinishing() && !activity.connected) manager.showAd(activity, this);
    }

    @Override
    public final void onAdFailed(AdType type) {
        // A failed load only unregisters the callback. It doesn't call proceed.
        if (kind == 0 && type == AdType.Interstitial) MainApplication.adManager.callbacks().remove(this);
    }

    public final void onClosed() {
        if (kind == 0) ((CheckInternetActivity) target).proceed();
    }

    public final void onShowFailed() {
        if (kind == 0) ((CheckInternetActivity) target).proceed();
    }

    public final void notifyNotShown() {
        new ContentActionTask(this).schedule(3, "Rejected");
    }
}

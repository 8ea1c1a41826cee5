/*
 * Loads and shows Unity full-screen ads for one placement through the static UnityAds API, and
 * turns Unity's load and show callbacks into MediationCache calls. requestAd stores a fresh random
 * id in objectId and sends it with the load. showAd sends the same field with the show, so a show
 * carries the id of the latest request. Load errors become failWithReason or fail calls. Show
 * callbacks become shown, clicked, completed, closed or show-failure events.
 */
package com.velvovik.adapters.unity;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.core.Preconditions;
import kotlin.text.StringsKt;

import com.velvovik.mediation.MediationCache;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.UUID;

public final class UnityFullscreenAdapter extends MediationCache
        implements IUnityAdsLoadListener, IUnityAdsShowListener {

    public UnityFullscreenAdapter(@NonNull String placementId) {
        super(placementId);
    }

    @Override
    public final void requestAd() {
        // The id is stored in the field, not a local, because showAd reads it again for the show
        // options.
        objectId = UUID.randomUUID().toString();
        UnityAdsLoadOptions loadOptions = new UnityAdsLoadOptions();
        loadOptions.setObjectId(objectId);
        UnityAds.load(placementId, loadOptions, this);
    }

    @Override
    public final void showAd(@NonNull Activity activity) {
        // A finishing activity fails the show right away and Unity is never called.
        if (activity.isFinishing()) {
            failShow(new Error("Target activity is finishing"));
            return;
        }
        UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
        showOptions.setObjectId(objectId);
        UnityAds.show(activity, placementId, showOptions, this);
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // Mapping: NO_FILL gives failWithReason(3) and TIMEOUT gives failWithReason(2).
        // INVALID_ARGUMENT gives fail code 6 with Unity's message. INITIALIZE_FAILED gives code 0
        // with a fixed text, and any other error gives code 0 with Unity's message.
        if (error == UnityAds.UnityAdsLoadError.NO_FILL) {
            failWithReason(3);
        } else if (error == UnityAds.UnityAdsLoadError.INVALID_ARGUMENT) {
            fail(6, -1, message);
        } else if (error == UnityAds.UnityAdsLoadError.INITIALIZE_FAILED) {
            fail(0, -1, "Not initialized");
        } else if (error == UnityAds.UnityAdsLoadError.TIMEOUT) {
            failWithReason(2);
        } else {
            fail(0, -1, message);
        }
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        onAdShown();
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        onAdClicked();
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // onAdCompleted fires only for COMPLETED. onAdClosed fires for every completion
        // state, skips included.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            onAdCompleted();
        }
        onAdClosed();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // A failure for another placement, or one with a null error or message, is dropped with no
        // callback at all.
        if (Preconditions.areEqual(placementId, this.placementId) && error != null && message != null) {
            if (error == UnityAds.UnityAdsShowError.TIMEOUT
                    || error == UnityAds.UnityAdsShowError.INTERNAL_ERROR) {
                // ignore Time out or internal error
            } else if (error == UnityAds.UnityAdsShowError.NO_CONNECTION) {
                // NO_CONNECTION is wrapped in an Error, while the other failing branch wraps the
                // message in an Exception.
                failShow(new Error(message));
            } else if (StringsKt.indexOf(message, "Show Invocation Timeout",
                    0, false) < 0) {
                // Any other error fails the show unless indexOf finds "Show Invocation Timeout"
                // in the message.
                failShow(new Exception(message));
            }
        }
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // Only this callback reports a successful load. The placementId argument is not checked
        // here.
        onAdLoaded();
    }
}

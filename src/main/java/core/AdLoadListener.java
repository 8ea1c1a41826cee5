package core;

import app.core.AdType;

/** The SDK's load listener: a format became ready or failed to load. */
public interface AdLoadListener {

    /**
     * Called with the format that now has an ad ready.
     */
    void onAdLoaded(AdType type);

    void onAdFailed(AdType type);
}

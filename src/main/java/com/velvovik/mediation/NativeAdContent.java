package com.velvovik.mediation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.velvovik.sdk.nativead.NativeAdLayout;

/** The assets of a loaded native ad; the network registers the filled NativeAdLayout. */
public abstract class NativeAdContent {

    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String store;
    public String price;
    public String adLabel;
    public Double starRating;
    public String ratingCount;
    public int type;
    public Drawable iconDrawable;
    public Uri iconUri;
    public Drawable mediaImage;
    public Uri mediaImageUri;
    public float aspectRatio;
    public boolean hasVideo;
    public int minMediaHeight;

    /**
     * Called by createView after the layout holds the assets, so the network registers views that
     * are already filled.
     */
    public abstract void registerView(NativeAdLayout view);

    /** A filled NativeAdLayout registered with the network; the agent then reports its ad loaded. */
    public View createView(BaseAdapter agent, app.core.AdContext size) {
        NativeAdLayout layout = new NativeAdLayout(agent.getContext());
        // The assets are filled before registration and the agent reports loaded only after it, in
        // that order.
        layout.setNativeAd(this);
        registerView(layout);
        agent.onAdLoaded();
        return layout;
    }

    /**
     * Null means no media view, and the layout leaves its media frame empty.
     */
    public View createMediaView(Context context) {
        return null;
    }

    /**
     * Null means no AdChoices view, and the corner frame stays empty.
     */
    public View createAdChoicesView(Context context) {
        return null;
    }

    public void destroy() {
    }
}

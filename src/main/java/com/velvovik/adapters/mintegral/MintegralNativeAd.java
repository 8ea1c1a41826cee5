/*
 * Adapts a Mintegral native Campaign into the NativeAdContent fields used for rendering, and owns
 * the Mintegral views and handler needed to display it. The constructor copies text, rating,
 * images and flags from the campaign. createMediaView and createAdChoicesView build views from the
 * campaign, registerView hands the layout's clickable views to the bid handler, and destroy undoes
 * all of this. Because destroy nulls campaign and handler, later view calls return null and
 * registerView throws.
 */
package com.velvovik.adapters.mintegral;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.velvovik.mediation.NativeAdContent;
import com.velvovik.sdk.nativead.NativeAdLayout;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.widget.MBAdChoice;

import java.util.ArrayList;

import app.core.Preconditions;
import app.core.StringHelper;

public final class MintegralNativeAd extends NativeAdContent {

    public MintegralNativeAd(Campaign ad, MBBidNativeHandler bidNativeHandler, MintegralNativeLoader listener) {
        super();
        Preconditions.checkNotNullParameter(ad, "ad");

        this.bidNativeHandler = bidNativeHandler;
        this.listener = listener;
        this.campaign = ad;

        this.headline = ad.getAppName();
        this.body = ad.getAppDesc();
        this.callToAction = ad.getAdCall();
        this.starRating = ad.getRating();
        // Counts below 1,000 are omitted. Larger counts are shortened by integer division, so
        // 45,600 becomes "45K" and 2,500,000 becomes "2M".
        int count = ad.getNumberRating();
        String ratingStr;
        if (count < 1_000) {
            ratingStr = null;
        } else if (count < 1_000_000) {
            ratingStr = (count / 1_000) + "K";
        } else {
            ratingStr = (count / 1_000_000) + "M";
        }
        this.ratingCount = ratingStr;
        this.price = null;

        this.iconDrawable = ad.getIconDrawable();
        // The icon URI is set only for URLs that pass isValidUrl. Otherwise only the drawable,
        // which may be null, is kept.
        if (isValidUrl(ad.getIconUrl())) {
            this.iconUri = Uri.parse(ad.getIconUrl());
        }
        this.mediaImage = ad.getBigDrawable();
        String imageUrl = ad.getImageUrl();
        // The image URI is set whenever the URL is non-null and non-empty.
        if (imageUrl != null && imageUrl.length() != 0) {
            this.mediaImageUri = Uri.parse(ad.getImageUrl());
        }

        // Only CampaignEx exposes a video URL to check. Any other Campaign implementation is
        // assumed to have video.
        if (ad instanceof CampaignEx) {
            this.hasVideo = isValidUrl(((CampaignEx) ad).getVideoUrlEncode());
        } else {
            this.hasVideo = true;
        }

        String believablePackage = ad.getPackageName();
        // Any non-empty package name sets the store label. A null or empty name leaves it unset.
        if (believablePackage != null && believablePackage.length() != 0) {
            this.store = "Google Play";
        }
        this.type = 0;
    }

    /**
     * Rejects null, strings that are blank after trimming, and the literal "null". The "null"
     * comparison uses the untrimmed value, so "null" is rejected but " null " passes.
     */
    public static boolean isValidUrl(String value) {
        return value != null
                && StringHelper.trim(value).toString().length() > 0
                && !Preconditions.areEqual(value, "null");
    }

    public final OnMBMediaViewListener listener;
    public MBMediaView mediaView;
    public Campaign campaign;
    public MBBidNativeHandler bidNativeHandler;
    /**
     * Saved by registerView so that destroy can unregister the same views.
     */
    public ArrayList clickableViews;

    @Override
    public final void destroy() {
        // Views are unregistered only if registerView ran. The handler is released and its
        // listener cleared, and every field is nulled, so a second destroy does nothing.
        MBBidNativeHandler nativeHandler = this.bidNativeHandler;
        // Views are unregistered only when registerView has already stored them and the campaign
        // is still present.
        if (nativeHandler != null) {
            ArrayList views = clickableViews;
            Campaign ad = campaign;
            if (views != null && ad != null) {
                nativeHandler.unregisterView(null, views, ad);
            }
            nativeHandler.bidRelease();
            nativeHandler.setAdListener(null);
            bidNativeHandler = null;
        }
        MBMediaView view = mediaView;
        if (view != null) {
            view.destory();
        }
        mediaView = null;
        clickableViews = null;
        campaign = null;
    }

    @Override
    public final View createMediaView(Context activityContext) {
        // Built once and reused on later calls, with sound off. Nothing is built before the first
        // call or after destroy.
        if (mediaView == null && campaign != null) {
            MBMediaView videoView = new MBMediaView(activityContext);
            videoView.setVideoSoundOnOff(false);
            videoView.setNativeAd(campaign);
            // The listener is the loader passed to the constructor, which implements the media
            // view listener.
            videoView.setOnMediaViewListener(listener);
            mediaView = videoView;
        }
        return mediaView;
    }

    @Override
    public final View createAdChoicesView(Context activityContext) {
        MBAdChoice adChoiceView = null;
        if (campaign != null) {
            adChoiceView = new MBAdChoice(activityContext);
            adChoiceView.setCampaign(campaign);
        }
        return adChoiceView;
    }

    @Override
    public final void registerView(NativeAdLayout rootView) {
        Preconditions.checkNotNullParameter(rootView, "view");
        Campaign campaign = this.campaign;
        MBBidNativeHandler nativeHandler = this.bidNativeHandler;
        // Throws when campaign or handler is missing, for example after destroy, instead of
        // registering nothing.
        if (campaign != null && nativeHandler != null) {
            ArrayList views = rootView.getClickableViews();
            this.clickableViews = views;
            nativeHandler.registerView(rootView, views, campaign);
        } else {
            throw new UnsupportedOperationException();
        }
    }
}

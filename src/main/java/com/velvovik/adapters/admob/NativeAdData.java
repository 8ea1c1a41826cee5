/*
 * Wraps a loaded NativeAd in the SDK's NativeAdContent form. The constructor copies the text,
 * icon, rating, store, price and media fields. registerView wraps a NativeAdLayout in a
 * NativeAdView, registers each asset view the layout provides, and finally binds the ad.
 * createMediaView builds the media child, and createAdChoicesView builds an AdChoicesView that
 * registerView can pick up. destroy releases the ad and clears the field, after which registerView
 * throws.
 */
package com.velvovik.adapters.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvovik.mediation.NativeAdContent;
import com.velvovik.sdk.nativead.NativeAdLayout;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import app.core.CollectionUtils;
import app.core.ContextUtils;
import app.core.IntUtils;

public final class NativeAdData extends NativeAdContent {
    public NativeAd nativeAd;

    @Override
    public final void registerView(NativeAdLayout view) {
        NativeAd currentAd = this.nativeAd;
        // Calling registerView after destroy() throws UnsupportedOperationException.
        if (currentAd != null) {
            NativeAdView adView = new NativeAdView(view.getContext());
            // The NativeAdView is attached to the layout before any asset view is registered with
            // it.
            view.attachNativeAdView(adView);
            if (view.getHeadlineView() != null) {
                adView.setHeadlineView(view.getHeadlineView());
            }

            if (view.getBodyView() != null) {
                adView.setBodyView(view.getBodyView());
            }

            if (view.getCallToActionView() != null) {
                adView.setCallToActionView(view.getCallToActionView());
            }

            if (view.getIconView() != null) {
                adView.setIconView(view.getIconView());
            }

            if (view.getAdvertiserView() != null) {
                adView.setAdvertiserView(view.getAdvertiserView());
            }

            if (view.getStoreView() != null) {
                adView.setStoreView(view.getStoreView());
            }

            if (view.getPriceView() != null) {
                adView.setPriceView(view.getPriceView());
            }

            if (view.getStarRatingView() != null) {
                adView.setStarRatingView(view.getStarRatingView());
            }

            ViewGroup adChoicesParent = view.getAdChoicesView();
            // The AdChoices view is taken from the first child of the layout's AdChoices
            // container. It is registered only if it is an AdChoicesView, such as the one
            // createAdChoicesView returns.
            View adChoicesView = adChoicesParent != null ? adChoicesParent.getChildAt(0) : null;
            if (adChoicesView instanceof AdChoicesView) {
                adView.setAdChoicesView((AdChoicesView)adChoicesView);
            }

            ViewGroup mediaParent = view.getMediaView();
            View mediaView = mediaParent != null ? mediaParent.getChildAt(0) : null;
            if(mediaView != null) {
                // A MediaView is registered as media and a plain ImageView as the image view; any
                // other child type is left unregistered.
                if(mediaView instanceof MediaView) {
                    adView.setMediaView((MediaView)mediaView);
                }
                else if(mediaView instanceof ImageView) {
                    adView.setImageView(mediaView);
                }
            }

            // The ad is bound only after every asset view has been set on the wrapper.
            adView.setNativeAd(currentAd);
        }
        else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final View createMediaView(Context context) {
        MediaContent mediaContent;
        NativeAdData adData = this;
        // Order of preference: the SDK's MediaView when media content exists, then the stored
        // drawable, then an image loaded from the URI, otherwise null.
        if (adData.nativeAd != null && (mediaContent = adData.nativeAd.getMediaContent()) != null) {
            MediaView mediaView = new MediaView(context);
            mediaView.setMediaContent(mediaContent);
            return mediaView;
        }
        Drawable drawable = adData.mediaImage;
        if (drawable != null) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(drawable);
            return imageView;
        }

        Uri uri = adData.mediaImageUri;
        if(uri != null) {
            ImageView imageView = new ImageView(context);
            // The image is filled in by IntUtils.loadImage from the URI.
            IntUtils.loadImage(uri, imageView);
            return imageView;
        }

        return null;
    }

    @Override
    public final void destroy() {
        NativeAd currentAd = this.nativeAd;
        if (currentAd != null) {
            currentAd.destroy();
        }
        // Clearing the field makes later media views fall back to the stored drawable or URI.
        this.nativeAd = null;
    }

    @Override
    public final View createAdChoicesView(Context context) {
        AdChoicesView adChoicesView = new AdChoicesView(context);
        // A 20 dp square. For example, density 2.0 gives 40.0f, rounded to a 40 by 40 pixel view.
        float scaledSize = ((float)20) * context.getResources().getDisplayMetrics().density;
        int sizePx = ContextUtils.roundToInt(scaledSize);
        adChoicesView.setLayoutParams(new FrameLayout.LayoutParams(sizePx, sizePx));
        return adChoicesView;
    }

    public NativeAdData(NativeAd ad) {
        this.nativeAd = ad;
        this.headline = ad.getHeadline();
        this.body = ad.getBody();
        this.callToAction = ad.getCallToAction();
        NativeAd.Image icon = ad.getIcon();
        // With no icon, both the drawable and the URI stay null.
        this.iconDrawable = icon != null ? icon.getDrawable() : null;
        icon = ad.getIcon();
        this.iconUri = icon != null ? icon.getUri() : null;
        this.starRating = ad.getStarRating();
        this.advertiser = ad.getAdvertiser();
        this.store = ad.getStore();
        this.price = ad.getPrice();
        // The ad label is the fixed text "Ad", not taken from the ad.
        this.adLabel = "Ad";
        MediaContent mediaContent = ad.getMediaContent();
        // With media content, the aspect ratio, video flag and main image all come from it, and
        // mediaImageUri stays unset.
        if(mediaContent != null) {
            this.aspectRatio = mediaContent.getAspectRatio();
            this.hasVideo = mediaContent.hasVideoContent();
            this.mediaImage = mediaContent.getMainImage();
        }
        else {
            List<NativeAd.Image> images = ad.getImages();
            // Without media content, the first listed image supplies both the drawable and the
            // URI.
            NativeAd.Image image = (NativeAd.Image)CollectionUtils.firstOrNull(images);
            if(image != null) {
                this.mediaImage = image.getDrawable();
                this.mediaImageUri = image.getUri();
            }

            if(this.mediaImage != null) {
                // The ratio is width over height; for example, a 1200 by 600 drawable gives 2.0.
                this.aspectRatio = (float)(this.mediaImage.getIntrinsicWidth()) / (float)(this.mediaImage.getIntrinsicHeight());
            }
        }

        // Video ads require at least 120 for the media height; all others require 0.
        this.minMediaHeight = this.hasVideo ? 120 : 0;
    }
}

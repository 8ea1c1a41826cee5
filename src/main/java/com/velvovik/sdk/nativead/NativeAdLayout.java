/*
 * Builds a fixed native ad view tree and binds one ad's assets into it. The constructor stacks
 * nine asset views in a vertical LinearLayout and lays an AdChoices FrameLayout over it at the top
 * end corner. setNativeAd then sets the texts, rating and icon, and swaps in the content's media
 * and AdChoices views, hiding each view whose asset is absent. The visibility it sets decides
 * which views getClickableViews returns, so binding must come before the click list is read.
 * NativeAdContent.createView keeps this order by binding before registerView.
 */
package com.velvovik.sdk.nativead;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velvovik.internal.impl.NativeAdContainer;
import com.velvovik.mediation.NativeAdContent;

import java.util.ArrayList;

import app.core.IntUtils;

/**
 * The SDK's native ad view: a column of asset views (icon, headline, advertiser, rating, body,
 * media, store, price, call to action) with the AdChoices corner on top. setNativeAd fills them
 * from a network's ad content; the network then registers the view for its impressions and clicks.
 */
public class NativeAdLayout extends NativeAdContainer {
    /**
     * The views are created once per layout, and the getters hand out these same instances so a
     * network registers the exact views that were filled.
     */
    public final ImageView iconView;
    public final TextView headlineView, advertiserView, bodyView, storeView, priceView, callToActionView;
    public final RatingBar starRatingView;
    public final FrameLayout mediaView, adChoicesView;

    public NativeAdLayout(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(context);
        headlineView = new TextView(context);
        advertiserView = new TextView(context);
        starRatingView = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
        bodyView = new TextView(context);
        mediaView = new FrameLayout(context);
        storeView = new TextView(context);
        priceView = new TextView(context);
        callToActionView = new Button(context);
        // The order of this array is the top-to-bottom order on screen, so the icon comes first
        // and the call-to-action button is at the bottom.
        for (View view : new View[]{iconView, headlineView, advertiserView, starRatingView, bodyView, mediaView,
                storeView, priceView, callToActionView}) {
            column.addView(view);
        }
        // The AdChoices container is added after the column, so as the later child it is drawn
        // over the asset views.
        addView(column);
        adChoicesView = new FrameLayout(context);
        // WRAP_CONTENT keeps the corner only as large as its content, and END follows the layout
        // direction, which puts it top right in left-to-right locales.
        addView(adChoicesView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Fills the asset views from the content; an asset the ad lacks hides its view. */
    public void setNativeAd(NativeAdContent ad) {
        setText(headlineView, ad.headline);
        setText(advertiserView, ad.advertiser);
        setText(bodyView, ad.body);
        setText(storeView, ad.store);
        setText(priceView, ad.price);
        setText(callToActionView, ad.callToAction);
        // A null rating hides the bar and leaves its old value untouched; otherwise the Double is
        // narrowed to float, so 4.5 shows as 4.5 stars.
        starRatingView.setVisibility(ad.starRating == null ? GONE : VISIBLE);
        if (ad.starRating != null) starRatingView.setRating(ad.starRating.floatValue());
        // A drawable wins over a Uri when both are set; the Uri is only passed to
        // IntUtils.loadImage when no drawable exists.
        if (ad.iconDrawable != null) iconView.setImageDrawable(ad.iconDrawable);
        else if (ad.iconUri != null) IntUtils.loadImage(ad.iconUri, iconView);
        // The icon is hidden only when both sources are null.
        iconView.setVisibility(ad.iconDrawable == null && ad.iconUri == null ? GONE : VISIBLE);
        // The base NativeAdContent returns null for both views, so in that case these calls just
        // empty the containers; subclasses can supply real views.
        setChild(mediaView, ad.createMediaView(getContext()));
        setChild(adChoicesView, ad.createAdChoicesView(getContext()));
    }

    /**
     * Null and empty text are treated alike, so an ad whose price is "" hides the price view
     * instead of showing a blank line.
     */
    static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    static void setChild(ViewGroup parent, View child) {
        // Clearing first means a second binding replaces the earlier media or AdChoices view
        // instead of stacking a new one beside it.
        parent.removeAllViews();
        if (child != null) parent.addView(child);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public View getIconView() {
        return iconView;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public View getStoreView() {
        return storeView;
    }

    public View getPriceView() {
        return priceView;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public ViewGroup getAdChoicesView() {
        return adChoicesView;
    }

    public ViewGroup getMediaView() {
        return mediaView;
    }

    /** The views a click on which opens the ad. */
    public ArrayList getClickableViews() {
        // Only the headline, body, icon, media and button can be clickable, and only while
        // visible. For example, an ad without body and icon yields headline, media and button.
        // mediaView is never hidden by setNativeAd, so it is always in the list.
        ArrayList<View> views = new ArrayList<>();
        for (View view : new View[]{headlineView, bodyView, iconView, mediaView, callToActionView}) {
            if (view.getVisibility() == VISIBLE) views.add(view);
        }
        return views;
    }
}

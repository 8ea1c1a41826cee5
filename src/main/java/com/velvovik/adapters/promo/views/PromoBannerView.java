/*
 * A horizontal promo banner row built in code, with public fields so its views stay reachable
 * after construction. bind fills the icon and image from the campaign's cached items and sets the
 * click listener on the whole row.
 */
package com.velvovik.adapters.promo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovik.adapters.promo.DownloadLogger;
import com.velvovik.adapters.promo.PromoCache;
import com.velvovik.adapters.promo.PromoCampaign;

/**
 * Promo banner: campaign icon, description and promo image in a row.
 */
public final class PromoBannerView extends LinearLayout {
    public final ImageView icon;
    public final TextView text;
    public final ImageView image;

    public PromoBannerView(Context context) {
        super(context);
        icon = new ImageView(context);
        text = new TextView(context);
        image = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Zero width with weight 1 lets the text take all the space left between the icon and the
        // image.
        addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Fills the view from the campaign's ready icon (type 1) and promo image (type 2).
     */
    public void bind(PromoCampaign app, String description, DownloadLogger logger, View.OnClickListener listener) {
        icon.setImageBitmap(readyBitmap(app.findItem(1), logger));
        image.setImageBitmap(readyBitmap(app.findItem(2), logger));
        text.setText(description);
        setOnClickListener(listener);
    }

    private static Bitmap readyBitmap(PromoCache item, DownloadLogger logger) {
        // A missing item, an item not yet ready, or a fetch result that is not a Bitmap each give
        // null, which clears that image view instead of failing.
        Object bitmap = item != null && item.isReady() ? item.fetch(logger) : null;
        return bitmap instanceof Bitmap ? (Bitmap) bitmap : null;
    }
}

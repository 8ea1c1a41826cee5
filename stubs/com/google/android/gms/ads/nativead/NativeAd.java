// Stands in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd: a loaded native ad with
// fixed sample assets (text, 4.5 stars, one 1200x628 image, no media content).
package com.google.android.gms.ads.nativead;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Collections;
import java.util.List;

/**
 * Every asset getter returns the same fixed value whatever the ad unit, unlike the library's
 * NativeAd, whose assets come from the loaded ad response.
 */
public class NativeAd {
    public final ResponseInfo responseInfo;
    public final Image image = new Image(new BitmapDrawable(null, Bitmap.createBitmap(1200, 628, Bitmap.Config.ARGB_8888)), null);
    public OnPaidEventListener paidListener;
    public boolean destroyed;

    public NativeAd(String adUnitId) {
        responseInfo = new ResponseInfo("response-" + adUnitId);
    }

    public String getHeadline() {
        return "Headline";
    }

    public String getBody() {
        return "Body";
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public String getStore() {
        return "Google Play";
    }

    public String getPrice() {
        return "Free";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public Image getIcon() {
        return image;
    }

    public List<Image> getImages() {
        return Collections.singletonList(image);
    }

    /**
     * Always null here, whereas the library returns the loaded ad's media content.
     */
    public MediaContent getMediaContent() {
        return null;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    public static class Image {
        public final Drawable drawable;
        public final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}

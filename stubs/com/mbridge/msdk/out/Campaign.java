// Stands in for Mintegral's com.mbridge.msdk.out.Campaign (a native ad's assets).
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

public class Campaign {
    public String appName;
    public String appDesc;
    public String adCall;
    public double rating;
    public int numberRating;
    public Drawable iconDrawable;
    public String iconUrl;
    public Drawable bigDrawable;
    public String imageUrl;
    public String packageName;

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public double getRating() {
        return rating;
    }

    public int getNumberRating() {
        return numberRating;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Drawable getBigDrawable() {
        return bigDrawable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}

package app.core;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** A banner AdView and the container it is shown in. */
public class BannerViewHolder {
    /**
     * Both fields start null and are set by the code that shows the banner.
     */
    public ViewGroup container;
    public AdView adView;
}

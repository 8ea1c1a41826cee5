// Stand-in for a Google Mobile Ads internal: the banner view module (zzcvr)
package app.core;

import android.view.View;


public class BannerViewConfig {
    public final View view;
    public final Object extra, callback;
    public final AdEntry entry;
    public BannerViewConfig(View view, Object extra, Object callback, AdEntry entry) { this.view = view; this.extra = extra; this.callback = callback; this.entry = entry; }
}

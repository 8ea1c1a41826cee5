// Stand-in for a Google Mobile Ads internal: the banner view module (zzcvr)
package app.core;

import android.view.View;


public class BannerViewConfig {
    public BannerViewConfig(View view, Object extra, Object callback, AdEntry entry) { }
}

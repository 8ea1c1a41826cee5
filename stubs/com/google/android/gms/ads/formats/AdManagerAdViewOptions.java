// Stand-in for Google Mobile Ads' AdManagerAdViewOptions (public API, minimal)
package com.google.android.gms.ads.formats;

public final class AdManagerAdViewOptions {
    /**
     * Always false, where the real options report the builder's setting.
     */
    public boolean getManualImpressionsEnabled() { return false; }
}

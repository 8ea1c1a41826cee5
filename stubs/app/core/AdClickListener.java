// Stand-in for a Google Mobile Ads internal: the ad click listener (zzdau)
package app.core;

public interface AdClickListener {
    void onAdClicked();
}

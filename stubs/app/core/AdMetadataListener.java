// Stand-in for a Google Mobile Ads internal: the ad metadata listener (zzdae)
package app.core;

public interface AdMetadataListener {
    void onAdMetadataLoaded();
}

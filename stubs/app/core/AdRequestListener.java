// Stand-in for a Google Mobile Ads internal: the ad request listener (zzdcr)
package app.core;

public interface AdRequestListener {
    void onAdRequested(AdRequestInfo request);
}

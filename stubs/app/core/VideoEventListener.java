// Stand-in for a Google Mobile Ads internal: the video listener (zzdde)
package app.core;

public interface VideoEventListener {
    void zzb();
    void zze();
}

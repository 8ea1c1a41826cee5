// Stand-in for a Google Mobile Ads internal: an ad request of a signal query (zzbuf)
package app.core;

public class AdRequestInfo {
    public String adUnitId;
    public Object request;
    public boolean succeeding;
    public boolean forPreload;
}

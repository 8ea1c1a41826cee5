// Stand-in for a Google Mobile Ads internal: a server-side ad info
package app.core;

public class ServerAdInfo {
    public String adUnitId, message;
    public boolean rewarded, gbid;
}

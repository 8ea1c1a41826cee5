// Stand-in for a Google Mobile Ads internal: the Play services client base (BaseGmsClient)
package app.core;

public class BaseServiceClient {
    public boolean isConnected() { return false; }
    public boolean isConnecting() { return false; }
}

// Stand-in for a Google Mobile Ads internal: the holder of an ad's listener registry (zzdgs)
package app.core;

public class ListenerHolder {
    public Object listener;
}

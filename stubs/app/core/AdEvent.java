// Stand-in for a Google Mobile Ads internal: an ad event
package app.core;

public class AdEvent {
    public boolean handled;
}

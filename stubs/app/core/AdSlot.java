// Stands in for a Google Mobile Ads preload slot (its key).
package app.core;

public final class AdSlot {
    public Object key;
}

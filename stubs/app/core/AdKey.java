// Stands in for a Google Mobile Ads preload key.
package app.core;

public final class AdKey {
    public Object id;
}

// Stands in for Play services' parcel helper of the consent service (its class initialization marker).
package app.core;

public final class ParcelUtil {
    public static int initMarker;
}

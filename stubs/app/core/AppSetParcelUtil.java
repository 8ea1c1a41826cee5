// Stands in for play-services-appset's parcel helper (its class initialization marker).
package app.core;

public final class AppSetParcelUtil {
    public static int initMarker;
}

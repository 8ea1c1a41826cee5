// Stands in for the Play services parcel helper whose static marker is read before parcels are unmarshalled.
package app.core;

public final class ParcelCompat {
    public static int marker;
}

// Stands in for Play services' parcel helper that writes a nullable Bundle (a 0/1 flag, then the bundle).
package app.core;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelWriter {
    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }
}

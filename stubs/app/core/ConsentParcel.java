// Stands in for a Play services consent parcel: the consent flags sent to the service.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsentParcel implements Parcelable {
    public int flags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int parcelFlags) {
        parcel.writeInt(flags);
    }
}

// Stands in for the Parcelable.Creator of ExoPlayer's DrmInitData.SchemeData (merged, by type).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<SchemeData> {

    public ParcelCreator(int type) {
    }

    @Override
    public final SchemeData createFromParcel(Parcel parcel) {
        return new SchemeData(parcel);
    }

    @Override
    public final SchemeData[] newArray(int size) {
        return new SchemeData[size];
    }
}

// Stands in for Play services' merged SafeParcelable creator keyed by a type code: 26 reads a BundleParcel, 12 a ResultParcel.
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Field numbers depend on type: for 26, field 1 is the name and field 2 the extras; for any other
 * type, field 1 is the extras and field 3 the flags.
 */
public final class CreatorDispatcher implements Parcelable.Creator {
    public final int type;

    public CreatorDispatcher(int type) {
        this.type = type;
    }

    /** Reads the fields written by writeToParcel; ResultParcel's entries and session info are skipped. */
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        Bundle extras = null;
        int flags = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (type == 26 && field == 1) {
                name = SafeParcelReader.createString(parcel, header);
            } else if (field == (type == 26 ? 2 : 1)) {
                extras = SafeParcelReader.createBundle(parcel, header);
            } else if (type != 26 && field == 3) {
                flags = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return type == 26 ? new BundleParcel(extras, name) : new ResultParcel(extras, null, flags, null);
    }

    @Override
    public Object[] newArray(int size) {
        return type == 26 ? new BundleParcel[size] : new ResultParcel[size];
    }
}

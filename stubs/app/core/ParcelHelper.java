// Stand-in for a Google Mobile Ads internal: the parcel read/write helpers (zzayc)
package app.core;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;


public class ParcelHelper {
    public static void enforceNoDataAvail(Parcel p) {
        int n = p.dataAvail();
        if (n > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + n);
    }
    public static void checkEnd(Parcel p) { enforceNoDataAvail(p); }
    public static void finishRead(Parcel p) { enforceNoDataAvail(p); }
    public static Object readTyped(Parcel p, Parcelable.Creator c) { return p.readInt() == 0 ? null : c.createFromParcel(p); }
    public static Object readTypedObject(Parcel p, Parcelable.Creator c) { return readTyped(p, c); }
    public static Object readParcelable(Parcel p, Parcelable.Creator c) { return readTyped(p, c); }
    public static void writeTypedObject(Parcel p, Parcelable v) {
        if (v == null) { p.writeInt(0); return; }
        p.writeInt(1);
        v.writeToParcel(p, 0);
    }
    public static void writeParcelable(Parcel p, Parcelable v) { writeTypedObject(p, v); }
    public static void writeInterface(Parcel p, IInterface i) { p.writeStrongBinder(i == null ? null : i.asBinder()); }
}

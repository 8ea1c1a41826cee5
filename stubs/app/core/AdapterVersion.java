// Stand-in for a Google Mobile Ads internal: the adapter version parcel (zzbrs)
package app.core;

import android.os.Parcel;
import android.os.Parcelable;


public class AdapterVersion implements Parcelable {
    public final int major, minor, micro;
    public AdapterVersion(int major, int minor, int micro) { this.major = major; this.minor = minor; this.micro = micro; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) { p.writeInt(major); p.writeInt(minor); p.writeInt(micro); }
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel p) { return new AdapterVersion(p.readInt(), p.readInt(), p.readInt()); }
        public Object[] newArray(int n) { return new AdapterVersion[n]; }
    };
}

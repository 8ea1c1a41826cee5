// Stand-in for a Google Mobile Ads internal: the signal request parcel (zzfoe): version, payload, package
package app.core;

import android.os.Parcel;
import android.os.Parcelable;


public class SignalRequest implements Parcelable {
    public final int version;
    public final String payload;
    public final String extra;
    public SignalRequest(int version, String payload, String extra) { this.version = version; this.payload = payload; this.extra = extra; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) { p.writeInt(version); p.writeString(payload); p.writeString(extra); }
}

// Stand-in for a Google Mobile Ads internal: the GASS response parcel (zzfoh): signals as a message or raw bytes
package app.core;

import android.os.Parcel;
import android.os.Parcelable;


public class SignalResponse implements Parcelable {
    public final int version;
    public GassSignals signals;
    public byte[] payload;
    public SignalResponse(int version, byte[] payload) { this.version = version; this.payload = payload; }
    public void validate() {
        if (signals == null && payload == null) throw new IllegalStateException("Invalid internal representation - empty");
        if (signals != null && payload != null) throw new IllegalStateException("Invalid internal representation - full");
    }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) { p.writeInt(version); p.writeByteArray(payload); }
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel p) { return new SignalResponse(p.readInt(), p.createByteArray()); }
        public Object[] newArray(int n) { return new SignalResponse[n]; }
    };
}

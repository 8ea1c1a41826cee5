// Stand-in for a Google Mobile Ads internal: the reward item parcel (zzbxb)
package app.core;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Parcels a reward's type then amount; the creator reads them back in that order.
 */
public class RewardItemParcel implements Parcelable, RewardInfo {
    public final String type;
    public final int amount;
    public RewardItemParcel(String type, int amount) { this.type = type; this.amount = amount; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int flags) { p.writeString(type); p.writeInt(amount); }
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel p) { return new RewardItemParcel(p.readString(), p.readInt()); }
        public Object[] newArray(int n) { return new RewardItemParcel[n]; }
    };
}
